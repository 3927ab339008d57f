/*
 * Keeps the selection highlight for gridTwo, which shows channelAdapter, and after each valid
 * selection schedules a DeferredCategoryAction under row 1. The scheduled action fetches the
 * channel at the selected position.
 */
package app.tv.channels;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

/**
 * Selection callback for the grid holding the channel adapter; schedules a delayed task on movement.
 */
public class CategoryFocusListener extends OnChildViewHolderSelectedListener {
    public final InternetChannelsByCountryFragment fragment;

    public CategoryFocusListener(InternetChannelsByCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // -1 is RecyclerView.NO_POSITION; nothing is highlighted or scheduled for it.
        if (position == -1) return;

        InternetChannelsByCountryFragment f = fragment;
        View prev = f.categoryFocusedView;
        View cur = child.itemView;
        AppUtils.updateSelectionAlpha(prev, cur);
        f.categoryFocusedView = cur;

        // Scheduling under row 1 disposes any earlier pending row 1 and row 2 task, so fast
        // scrolling only fetches the item that stays selected for the delay.
        DeferredCategoryAction task = new DeferredCategoryAction(this, position, 0);
        InternetChannelsByCountryFragment.scheduleRowLoad(fragment, 1, task);
    }
}
