// Compile-only stand-in for RxJava's Single.create emitter (SingleCreate.Emitter, not public in the served jar) under the shrunk name a merged-lambda library case uses; not the library's code.
package ie;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    private a_2() {
    }

    public abstract static class a_3<T> extends AtomicReference<Disposable> implements SingleEmitter<T>, Disposable {
        public SingleObserver<? super T> p;

        private a_3() {
            throw new UnsupportedOperationException();
        }

        public void a(Throwable error) {
            throw new UnsupportedOperationException();
        }
    }
}
