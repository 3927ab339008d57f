/*
 * Single-slot queue whose state lives in the inherited integer. poll hands out the held value once
 * and then reports empty.
 */
package rx.observers;

import io.reactivex.Observer;

public class FuseableQueue<T> extends BaseIntQueue<T> {

    public final Observer<? super T> actual;

    public T value;

    // State 16 means a value is ready to be polled; 32 means it was consumed or cleared.
    @Override
    final public T poll() {
        if (get() == 16) {
            T value = this.value;
            this.value = null;
            lazySet(32);
            return value;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 counts as holding a value; 0, 8 and 32 all read as empty.
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    public FuseableQueue(Observer<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public final void dispose() {
        set(32);
    }

    @Override
    public final boolean isDisposed() {
        // Because poll, clear and dispose all leave 32, this is also true after the value is
        // consumed or cleared.
        return get() == 32;
    }

    @Override
    public final int requestFusion(int mode) {
        // Bit 2 is the asynchronous mode in QueueFuseable. Only that mode is accepted, and the
        // state becomes 8. Any other request returns 0, meaning no fusion.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }
}
