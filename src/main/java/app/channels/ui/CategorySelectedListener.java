/*
 * Follows selection in one of the add-internet-channels lists: it moves the alpha highlight from
 * the row kept in emptyView to the new row, then schedules DeferredAction kind 0 with the
 * position.
 */
package app.channels.ui;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

public class CategorySelectedListener extends OnChildViewHolderSelectedListener {
    public final AddInternetChannelsFragment screen;

    public CategorySelectedListener(AddInternetChannelsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
        // -1 is RecyclerView.NO_POSITION and is ignored.
        if (position != -1) {
            AddInternetChannelsFragment fragment = this.screen;
            AppUtils.updateSelectionAlpha(fragment.emptyView, viewHolder.itemView);
            fragment.emptyView = viewHolder.itemView;
            AddInternetChannelsFragment.scheduleTask(this.screen, 1, new DeferredAction(this, position, 0));
        }
    }
}
