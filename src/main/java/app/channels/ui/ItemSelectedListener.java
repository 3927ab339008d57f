/*
 * Follows selection in one of the add-internet-channels lists. For each real selection it moves
 * the alpha highlight from the row kept in contentView to the new row and stores that row. It then
 * clears firstLoad and schedules a DeferredCategoryAction of kind 1 through scheduleTask with 0.
 */
package app.channels.ui;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.channels.DeferredCategoryAction;
import app.ui2.AppUtils;

public class ItemSelectedListener extends OnChildViewHolderSelectedListener {
    public final AddInternetChannelsFragment screen;
    /** The same fragment, under the name the deferred actions read. */
    public final AddInternetChannelsFragment fragment;

    public ItemSelectedListener(AddInternetChannelsFragment screen) {
        this.screen = screen;
        this.fragment = screen;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
        // -1 is RecyclerView.NO_POSITION; it leaves the highlight, firstLoad and the schedule
        // untouched.
        if (position != -1) {
            AddInternetChannelsFragment fragment = this.screen;
            AppUtils.updateSelectionAlpha(fragment.contentView, viewHolder.itemView);
            fragment.contentView = viewHolder.itemView;
            this.screen.firstLoad = false;
            AddInternetChannelsFragment scheduledFragment = this.screen;
            AddInternetChannelsFragment.scheduleTask(scheduledFragment, 0, new DeferredCategoryAction(this, position, 1));
        }
    }
}
