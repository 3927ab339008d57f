/*
 * Tracks the selected row of one of two MainActivity lists: for kind 1 it updates bottomGrid, for
 * any other kind focusedView, passing the old and new row views to AppUtils.updateSelectionAlpha
 * before storing the new one. Each selected row then gets a ChannelRowKeyListener carrying kind,
 * holder and position, and selections with NO_POSITION are ignored.
 */
package app.main.listeners;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.ui2.AppUtils;

public class FocusTrackingListener extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public FocusTrackingListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position, int subposition) {
        if (position == RecyclerView.NO_POSITION) return;

        if (this.kind == 1) {
            View itemView = holder.itemView;
            AppUtils.updateSelectionAlpha(activity.bottomGrid, itemView);
            activity.bottomGrid = itemView;
        } else {
            View itemView = holder.itemView;
            AppUtils.updateSelectionAlpha(activity.focusedView, itemView);
            activity.focusedView = itemView;
        }

        holder.itemView.setOnKeyListener(new ChannelRowKeyListener(this, kind, holder, position));
    }
}
