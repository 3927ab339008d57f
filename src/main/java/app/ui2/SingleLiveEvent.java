package app.ui2;

import android.util.Log;

import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.p_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends o_2<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(k_2 owner, final p_2<? super T> observer) {

        // This only warns and registration still proceeds; the shared pending flag lets just the
        // first wrapper that sees a value forward it.
        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward a value only once after it was set
        super.f(owner, new p_2<T>() {
            @Override
            public void h(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.h(t);
                }
            }
        });
    }

    @Override
    public void k(T t) {
        // The flag is set before dispatch so the wrapper finds the value pending.
        pending.set(true);
        super.k(t);
    }
}
