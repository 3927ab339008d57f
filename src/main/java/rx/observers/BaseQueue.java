package rx.observers;

import pe.QueueDisposable;

/**
 * Queue base whose offer always throws UnsupportedOperationException.
 */
public abstract class BaseQueue<T> implements QueueDisposable<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
