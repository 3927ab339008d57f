/*
 * Reacts to a new selection in the category list by passing the old and new item views to
 * AppUtils.updateSelectionAlpha, then scheduling the selection's follow-up action after 750 ms.
 * Any earlier pending action is cancelled, so during rapid scrolling it runs only for the row
 * where selection settles.
 */
package app.movies;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.base.IdleTask;
import app.base.RunnableAction;
import app.tv.channels.DeferredAction;
import app.ui2.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ScrollSelectionListener extends OnChildViewHolderSelectedListener {
    public final MoviesFragment fragment;

    public ScrollSelectionListener(MoviesFragment moviesFragment) {
        this.fragment = moviesFragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int i, int i2) {
        // -1 is RecyclerView.NO_POSITION, and such a selection is ignored.
        if (i != -1) {
            MoviesFragment moviesFragment = this.fragment;
            View view = viewHolder.itemView;
            AppUtils.updateSelectionAlpha(moviesFragment.focusedView, view);
            // The new view is remembered so the next selection can pass it as the previous one.
            moviesFragment.focusedView = view;
            this.fragment.scrollEnabled = false;
            // The selected position i is captured now, so the delayed action acts on this
            // selection.
            DeferredAction deferredAction = new DeferredAction(this, i, 7);
            // Cancel pending tasks and run the selection action after a short delay
            for (int i3 = 0; i3 < 3; i3++) {
                // Each of the three delayedTasks slots is disposed if set, but only slot 0 is
                // filled again below.
                if (this.fragment.delayedTasks[i3] != null) {
                    this.fragment.delayedTasks[i3].dispose();
                }
            }
            // The delay runs on an io thread and the action on the main thread, and errors go to
            // Functions.ON_ERROR_MISSING.
            this.fragment.delayedTasks[0] = new CompletableObserveOn(new CompletableFromAction(IdleTask.INSTANCE).delay(750L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).subscribe(new RunnableAction(deferredAction, 0), Functions.ON_ERROR_MISSING);
        }
    }
}
