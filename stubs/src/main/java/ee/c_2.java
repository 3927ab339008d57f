// Compile-only stand-in for RxJava's Flowable.create base emitter (FlowableCreate.BaseEmitter, not public in the served jar) under the shrunk name a library copy uses; not the library's code.
package ee;

import io.reactivex.FlowableEmitter;

public final class c_2 {
    private c_2() {
    }

    public abstract static class a_2<T> implements FlowableEmitter<T> {
        private a_2() {
            throw new UnsupportedOperationException();
        }

        public boolean c() {
            throw new UnsupportedOperationException();
        }
    }
}
