package app.base;

import android.view.View;

import com.obrizo.tv.screens.tv.TvActivity;

import io.reactivex.functions.Action;

/**
 * Runs when the local TV channel name has been shown long enough (merged lambda, kind 1): the
 * name box is hidden.
 */
public final class BaseCallback implements Action {

    public final TvActivity activity;
    public final int kind;

    public BaseCallback(TvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.container.setVisibility(View.GONE);
    }
}
