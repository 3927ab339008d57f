/*
 * Key listener for three kinds of list row: 0 for channel cards on the internet-channel screen, 1
 * for channel rows grouped by EPG group in MainActivity, and any other value for channel logos in
 * the player's channel list. Each branch acts only on key-down events, by wrapping focus at the
 * list ends, clicking on center, moving between groups or backing out of the player; other events
 * return true and are consumed. owner, holder and position are cast per kind, so they must match
 * the kind given.
 */
package app.tv.channels;

import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingListAdapter;

import app.databinding.ChannelItemBinding6;
import app.databinding.ChannelLogoBinding;


import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.Objects;

public final class KeyHandler implements View.OnKeyListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;
    /**
     * Adapter position captured when the listener was created; it is compared with the item count
     * to detect the first and last rows.
     */
    public final /* synthetic */ int position;
    public final /* synthetic */ Object holder;

    /**
     * Used by BindingListAdapter subclasses; handlerKind picks the branch in onKey.
     */
    public /* synthetic */ KeyHandler(BindingListAdapter adapter, ViewDataBinding viewDataBinding, int i, int handlerKind) {
        kind = handlerKind;
        owner = adapter;
        holder = viewDataBinding;
        position = i;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int handlerKind = kind;
        boolean handled = true;
        switch (handlerKind) {
            case 0: {
                ChannelAdapter channelAdapter = (ChannelAdapter) owner;
                ChannelItemBinding6 channelItemBinding6 = (ChannelItemBinding6) holder;
                int itemPosition = position;
                Objects.requireNonNull(channelAdapter);
                SingleLiveEvent<Boolean> singleLiveEvent = AppUtils.boolEvent;
                // While rowLoaded entry 1 is true, right is consumed so focus cannot leave the
                // channel cards; otherwise key-down events reach the checks below.
                if (keyEvent.getAction() == 0 && (!AppUtils.isDpadRightKey(keyCode) || !channelAdapter.owner.rowLoaded.get(1).booleanValue())) {
                    if (AppUtils.isDpadCenterKey(keyCode)) {
                        channelItemBinding6.channelCard.performClick();
                    } else if (AppUtils.isDpadDownKey(keyCode) && itemPosition == channelAdapter.owner.binding.channelsGrid.getAdapter().getItemCount() - 1) {
                        channelAdapter.owner.binding.channelsGrid.setSelectedPosition(0);
                    } else if (AppUtils.isDpadUpKey(keyCode) && itemPosition == 0) {
                        VerticalGridView channelsGrid = channelAdapter.owner.binding.channelsGrid;
                        channelsGrid.setSelectedPosition(channelsGrid.getAdapter().getItemCount() - 1);
                    } else {
                        handled = false;
                    }
                }
                return handled;
            }
            case 1: {
                MainActivity.RowAdapter channelsAdapter = (MainActivity.RowAdapter) owner;
                int itemPosition = position;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
                MainActivity mainActivity = channelsAdapter.activity;
                int initialFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity);
                SingleLiveEvent<Boolean> singleLiveEvent = AppUtils.boolEvent;
                if (keyEvent.getAction() == 0) {
                    // Up on the first row with an earlier group moves focus to groupsList and
                    // scrolls it to the previous group; at selectedEpgGroupIndex 0 the check 0 - 1
                    // >= 0 fails and the key falls through.
                    if (itemPosition == 0 && AppUtils.isDpadUpKey(keyCode) && channelsAdapter.activity.viewModel.selectedEpgGroupIndex - 1 >= 0) {
                        channelsAdapter.activity.binding.groupsList.requestFocus();
                        MainActivity previousActivity = channelsAdapter.activity;
                        previousActivity.viewModel.scrollDirection = 1;
                        previousActivity.binding.groupsList.scrollToPosition(previousActivity.viewModel.selectedEpgGroupIndex - 1);
                        return handled;
                    }
                    // Down on the last channel of the current group moves to the next group when
                    // one exists. Example: with 5 groups and index 4, 4 + 1 < 5 is false, so the
                    // key falls through.
                    if (itemPosition == channelsAdapter.activity.viewModel.groupChannels.getValue().size() - 1 && AppUtils.isDpadDownKey(keyCode) && channelsAdapter.activity.viewModel.selectedEpgGroupIndex + 1 < channelsAdapter.activity.viewModel.groupList.size()) {
                        channelsAdapter.activity.binding.groupsList.requestFocus();
                        MainActivity nextActivity = channelsAdapter.activity;
                        nextActivity.viewModel.scrollDirection = 2;
                        nextActivity.binding.groupsList.scrollToPosition(nextActivity.viewModel.selectedEpgGroupIndex + 1);
                        return handled;
                    }
                    // Right and center run their action but the branch still returns false, so the
                    // framework's default handling also runs.
                    if (AppUtils.isDpadRightKey(keyCode)) {
                        MainActivity.handleRightKey(channelsAdapter.activity);
                    }
                    if (AppUtils.isDpadCenterKey(keyCode)) {
                        viewHolder.itemView.performClick();
                    }
                    handled = false;
                }
                return handled;
            }
            default: {
                app.player.ChannelAdapter playerChannelAdapter = (app.player.ChannelAdapter) owner;
                ChannelLogoBinding channelLogoBinding = (ChannelLogoBinding) holder;
                int itemPosition = position;
                Objects.requireNonNull(playerChannelAdapter);
                SingleLiveEvent<Boolean> singleLiveEvent = AppUtils.boolEvent;
                if (keyEvent.getAction() == 0) {
                    // Center clicks the logo card; left hides the controller and backs out of the
                    // player.
                    if (AppUtils.isDpadCenterKey(keyCode)) {
                        channelLogoBinding.logoCard.performClick();
                    } else {
                        if (AppUtils.isDpadLeftKey(keyCode)) {
                            PlayerFragment playerFragment = playerChannelAdapter.fragment;
                            playerFragment.binding.playerView.setUseController(false);
                            playerFragment.getActivity().onBackPressed();
                            return handled;
                        }
                        // Up on the first logo and down on the last wrap the list around, using
                        // the count of the fragment's channelAdapter.
                        if (itemPosition == 0 && AppUtils.isDpadUpKey(keyCode)) {
                            PlayerFragment playerFragment = playerChannelAdapter.fragment;
                            playerFragment.controllerBinding.channelList.setSelectedPosition(playerFragment.channelAdapter.getItemCount() - 1);
                            return handled;
                        }
                        if (itemPosition == playerChannelAdapter.fragment.channelAdapter.getItemCount() - 1 && AppUtils.isDpadDownKey(keyCode)) {
                            playerChannelAdapter.fragment.controllerBinding.channelList.setSelectedPosition(0);
                            return handled;
                        }
                    }
                    // Reached for any other key-down event, which lets default navigation move
                    // between logos.
                    handled = false;
                }
                return handled;
            }
        }
    }

    /**
     * Constructor for MainActivity rows that fixes kind to 1.
     */
    public /* synthetic */ KeyHandler(MainActivity.RowAdapter channelsAdapter, int i, RecyclerView.ViewHolder viewHolder) {
        kind = 1;
        owner = channelsAdapter;
        position = i;
        holder = viewHolder;
    }
}
