package app.data;

import app.category.ActionRunner;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Action;

/**
 * In-app messaging callbacks with two captured values (merged lambda). Kind 17 runs when the
 * updated impression list has been written and refreshes the store's cache with it; kind 19
 * receives the installation token and sends the campaign's impression event. Both do what
 * ActionRunner does for the same pair.
 */
public final class PairCallback implements Action, OnSuccessListener {

    public final Object first;
    public final Object second;
    public final int kind;

    public PairCallback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        new ActionRunner(first, second, 10).run();
    }

    @Override
    public void onSuccess(Object o) {
        new ActionRunner(first, second, 19).onSuccess(o);
    }
}
