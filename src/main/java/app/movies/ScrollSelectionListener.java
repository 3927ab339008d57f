package app.movies;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.base.IdleTask;
import app.base.RunnableAction;
import app.tv.channels.DeferredAction;
import app.ui2.AppUtils;

import java.util.concurrent.TimeUnit;

public class ScrollSelectionListener extends OnChildViewHolderSelectedListener {
    public final MoviesFragment fragment;

    public ScrollSelectionListener(MoviesFragment moviesFragment) {
        this.fragment = moviesFragment;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int i, int i2) {
        // -1 means no child position, so the selection is ignored.
        if (i != -1) {
            MoviesFragment moviesFragment = this.fragment;
            View view = viewHolder.itemView;
            AppUtils.updateSelectionAlpha(moviesFragment.focusedView, view);
            // Kept so the next selection can pass this view as the previous one.
            moviesFragment.focusedView = view;
            this.fragment.scrollEnabled = false;
            DeferredAction deferredAction = new DeferredAction(this, i, 7);
            // Cancel pending tasks and run the selection action after a short delay
            for (int i3 = 0; i3 < 3; i3++) {
                if (this.fragment.delayedTasks[i3] != null) {
                    this.fragment.delayedTasks[i3].g();
                }
            }
            // Only slot 0 of delayedTasks is refilled here. deferredAction for position i runs
            // after a 750 ms delay.
            this.fragment.delayedTasks[0] = new de.e_2(new de.d(IdleTask.INSTANCE).c(750L, TimeUnit.MILLISECONDS).h(se.a_2.c), ud.b_2.a()).f(new RunnableAction(deferredAction, 0), ae.a_2.e);
        }
    }
}
