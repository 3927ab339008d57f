/*
 * A MutableLiveData that hands each value set through setValue to observers at most once: setValue
 * raises the pending flag, and each observer wrapper forwards the value only if it clears that
 * flag.
 */
package app.ui2;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward a value only once after it was set
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Replays on re-subscription or configuration change find the flag already cleared
                // and are dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
