/*
 * Handles remote-control keys on one item of a channel row, using the row and item positions it
 * was built with. Center clicks the item, and in row 1 down on the last item or up on the first
 * wraps the grid's selection to the other end. Other key-down events are left to the view system.
 */
package app.main.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

/**
 * Each instance is bound to one item view. rowIndex indexes both the activity's selected-flag list
 * and its vertical-grid list, so it must be valid for both.
 */
public final class ChannelRowKeyListener implements View.OnKeyListener {
    public final FocusTrackingListener rowHolder;
    public final int rowIndex;
    public final RecyclerView.ViewHolder viewHolder;
    public final int itemIndex;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        final FocusTrackingListener rowHolder = this.rowHolder;
        final int rowIndex = this.rowIndex;
        final RecyclerView.ViewHolder viewHolder = this.viewHolder;
        final int itemIndex = this.itemIndex;
        MainActivity activity = rowHolder.activity;
        int initialFlag = MainActivity.INITIAL_FLAG;
        Objects.requireNonNull(activity);
        SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
        // Only key-down events are handled here. Every key-up, and a right press while the row's
        // selected flag is set, falls through to the final return true and is consumed, so right
        // does nothing on a selected row.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (!rowHolder.activity.selectedFlags.get(rowIndex).booleanValue() || !AppUtils.isDpadRightKey(keyCode))) {
            if (AppUtils.isDpadCenterKey(keyCode)) {
                viewHolder.itemView.performClick();
                return true;
            } else {
                // The second row wraps focus around at both ends
                if (rowIndex == 1) {
                    // With 10 items, down on item 9 selects item 0 and consumes the key.
                    if (AppUtils.isDpadDownKey(keyCode) && itemIndex == rowHolder.activity.verticalGrids.get(rowIndex)
                            .getAdapter()
                            .getItemCount() - 1) {
                        rowHolder.activity.verticalGrids.get(rowIndex)
                                .setSelectedPosition(0);
                        return true;
                    }

                    if (AppUtils.isDpadUpKey(keyCode) && itemIndex == 0) {
                        rowHolder.activity.verticalGrids.get(rowIndex)
                                .setSelectedPosition(rowHolder.activity.verticalGrids.get(rowIndex)
                                        .getAdapter()
                                        .getItemCount() - 1);
                        return true;
                    }
                }

                // Returning false lets the view system apply its normal handling for this key.
                return false;
            }
        }
        return true;
    }

    public ChannelRowKeyListener(final FocusTrackingListener rowHolder, final int rowIndex, final RecyclerView.ViewHolder viewHolder, final int itemIndex) {
        this.rowHolder = rowHolder;
        this.rowIndex = rowIndex;
        this.viewHolder = viewHolder;
        this.itemIndex = itemIndex;
    }
}
