/*
 * Keeps the selection highlight of one add-internet-channels list: each real selection passes the
 * previous row, kept in loadingView, and the new row to updateSelectionAlpha, then stores the new
 * row.
 */
package app.channels.ui;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

public class PreviewSelectedListener extends OnChildViewHolderSelectedListener {
    public final AddInternetChannelsFragment screen;

    public PreviewSelectedListener(AddInternetChannelsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
        if (position != -1) {
            AddInternetChannelsFragment fragment = this.screen;
            AppUtils.updateSelectionAlpha(fragment.loadingView, viewHolder.itemView);
            fragment.loadingView = viewHolder.itemView;
        }
    }
}
