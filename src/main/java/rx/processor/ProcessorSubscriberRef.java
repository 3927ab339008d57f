/*
 * Abstract Flowable base whose obtainSubscriber returns the current shared inner subscription,
 * creating and installing one when needed.
 */
package rx.processor;

import io.reactivex.disposables.Disposable;

import jd.s_2;

import io.reactivex.Flowable;

public abstract class ProcessorSubscriberRef<T> extends Flowable<T> {

    /**
     * The runtime object must be an s_2, or the cast throws ClassCastException.
     */
    public final Disposable obtainSubscriber() {
        s_2 s = (s_2) this;
        s_2.c_2 inner;
        // A new inner is made when there is none or its i() check is true. If another thread
        // installs a different inner between the read and compareAndSet, the losing thread rereads
        // and reuses that one unless it also fails the check.
        for (; ; ) {
            inner = (s_2.c_2) s.r.get();
            if ((inner == null) || inner.i()) {
                final s_2.c_2
                        innerSubscription =
                        new s_2.c_2<>(s.r,
                                s.s);
                if (s.r.compareAndSet(inner, innerSubscription)) {
                    inner = innerSubscription;
                    break;
                }
            } else {
                break;
            }
        }
        // Only the caller that flips the flag from false to true subscribes to the source.
        boolean needsStart = !inner.s.get() && inner.s
                .compareAndSet(false, true);
        if (needsStart) {
            s.q.d(inner);
        }
        return inner;
    }

}
