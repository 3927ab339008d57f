/*
 * Bridges Room table invalidation to an RxJava Flowable. When any of the tables given at
 * construction changes, it pushes the shared sentinel object to the emitter, unless the subscriber
 * has cancelled.
 */
package app.callbacks;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class LocaleChangeCallback extends InvalidationTracker.Observer {

    public final io.reactivex.FlowableEmitter policy;

    public LocaleChangeCallback(String[] tables, io.reactivex.FlowableEmitter policy) {
        super(tables);
        this.policy = policy;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        // The emitted value carries no data; subscribers only learn that a watched table changed.
        if (!policy.isCancelled()) {
            policy.onNext(Sentinel.LOCK);
        }
    }
}
