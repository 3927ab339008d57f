/*
 * Abstract base for a fused queue that keeps its state in the inherited AtomicInteger. Both offer
 * overloads are final and throw, so values can only leave through poll and never be pushed in.
 */
package rx.observers;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class BaseIntQueue<T> extends AtomicInteger implements QueueDisposable<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
