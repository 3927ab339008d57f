// Compile-only stand-in for RxJava's publishing Flowable internals (FlowablePublish: current subscriber, buffer size, source) under the shrunk name a library copy uses; not the library's code.
package jd;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rx.processor.ProcessorSubscriberRef;

public abstract class s_2<T> extends ProcessorSubscriberRef<T> {
    public AtomicReference r;
    public int s;
    public a_2<T> q;

    private s_2() {
        throw new UnsupportedOperationException();
    }

    public interface a_2<T> {
        void d(Object subscriber);
    }

    public static final class c_2<T> implements Disposable {
        public AtomicBoolean s;

        public c_2(AtomicReference current, int bufferSize) {
            throw new UnsupportedOperationException();
        }

        public boolean i() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void dispose() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isDisposed() {
            throw new UnsupportedOperationException();
        }
    }
}
