/*
 * One key listener class serves three kinds of list items; the kind picks the branch and fixes the
 * types of first and second. Every branch examines only key-down events (action 0), and any other
 * action returns true, consuming it. On key down, a branch returns true when it has fully handled
 * the key and false to let default focus navigation continue.
 */
package app.home;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractChannelCardBinding;
import app.main.listeners.ScrollListener;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

public final class KeyHandler implements View.OnKeyListener {
    public final int kind;
    /**
     * first is the adapter or listener that reaches the screen; second is the card binding or view
     * holder to click.
     */
    public final Object first;
    public final Object second;

    public KeyHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                ChannelAdapter channelAdapter = (ChannelAdapter) first;
                AbstractChannelCardBinding abstractChannelCardBinding = (AbstractChannelCardBinding) second;
                Objects.requireNonNull(channelAdapter);
                SingleLiveEvent<Boolean> singleLiveEvent = AppUtils.boolEvent;
                boolean handled = true;
                if (keyEvent.getAction() == 0) {
                    // Center clicks the card and left posts leftKeyEvent, and both return true;
                    // other keys return false so the grid still moves focus.
                    if (AppUtils.isDpadCenterKey(keyCode)) {
                        abstractChannelCardBinding.cardView.performClick();
                    } else if (AppUtils.isDpadLeftKey(keyCode)) {
                        channelAdapter.fragment.viewModel.leftKeyEvent.setValue(null);
                    } else {
                        handled = false;
                    }
                }
                return handled;
            case 1:
                ScrollListener scrollListener = (ScrollListener) first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) second;
                MainActivity mainActivity = scrollListener.activity;
                int initialFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity);
                SingleLiveEvent<Boolean> singleLiveEvent2 = AppUtils.boolEvent;
                boolean z = true;
                if (keyEvent.getAction() == 0) {
                    // Right moves focus to the side panel when the panel is visible (visibility
                    // 0). Otherwise, if selectedFlags[0] is set, right is consumed with no action.
                    if (AppUtils.isDpadRightKey(keyCode) && scrollListener.activity.binding.sidePanel.getVisibility() == 0 && scrollListener.activity.binding.sidePanel.getVisibility() == 0) {
                        scrollListener.activity.binding.sidePanel.requestFocus();
                    } else if (scrollListener.activity.selectedFlags.get(0).booleanValue() && AppUtils.isDpadRightKey(keyCode)) {
                        // consumed without further action
                    } else {
                        if (AppUtils.isDpadLeftKey(keyCode)) {
                            MainActivity mainActivity2 = scrollListener.activity;
                            // Left on tab 7 sends focus to the menu list and consumes the key;
                            // other left presses fall through.
                            if (mainActivity2.viewModel.selectedTab.get() == 7) {
                                mainActivity2.binding.menuList.requestFocus();
                                return z;
                            }
                        }
                        if (AppUtils.isDpadCenterKey(keyCode)) {
                            viewHolder.itemView.performClick();
                        }
                        // Reaching this point returns false even after a center click, so the key
                        // also goes on to default handling.
                        z = false;
                    }
                }
                return z;
            default:
                MainActivity.RowAdapter rowAdapter = (MainActivity.RowAdapter) first;
                RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) second;
                MainActivity mainActivity3 = rowAdapter.activity;
                int initialFlag2 = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity3);
                SingleLiveEvent<Boolean> singleLiveEvent3 = AppUtils.boolEvent;
                boolean z2 = true;
                if (keyEvent.getAction() == 0) {
                    // Right calls showEpgDetails and center clicks the row, but this branch
                    // returns false on every key down, so navigation is never blocked.
                    if (AppUtils.isDpadRightKey(keyCode)) {
                        MainActivity.showEpgDetails(rowAdapter.activity);
                    }
                    if (AppUtils.isDpadCenterKey(keyCode)) {
                        viewHolder2.itemView.performClick();
                    }
                    z2 = false;
                }
                return z2;
        }
    }
}
