package app.tv.channels;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

/**
 * Selection callback for the grid holding the country adapter; schedules a delayed task on movement.
 */
public class ChannelFocusListener extends OnChildViewHolderSelectedListener {
    /**
     * Holds the fragment so the deferred task can reach its view model after the delay.
     */
    public final InternetChannelsByCountryFragment fragment;

    public ChannelFocusListener(InternetChannelsByCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // -1 means no item is selected; neither the highlight nor any load changes.
        if (position == -1) return;

        // Move the selection highlight to the newly selected view
        InternetChannelsByCountryFragment f = fragment;
        View prev = f.channelFocusedView;
        View cur = child.itemView;
        AppUtils.updateSelectionAlpha(prev, cur);
        f.channelFocusedView = cur;

        // Schedule delayed task at row index 0
        DeferredAction task = new DeferredAction(this, position, 0);
        // Row 0 is the first slot, so this supersedes every pending load from row 0 up to row 2,
        // including the channel load scheduled from row 1.
        InternetChannelsByCountryFragment.scheduleRowLoad(fragment, 0, task);
    }
}
