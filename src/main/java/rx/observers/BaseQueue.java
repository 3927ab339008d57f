/*
 * Same offer rejection as BaseIntQueue, but with no integer state to inherit.
 */
package rx.observers;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class BaseQueue<T> implements QueueDisposable<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
