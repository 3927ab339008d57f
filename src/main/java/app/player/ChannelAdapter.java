/*
 * Binds each channel of the player's list to a logo card and passes a clicked channel to the
 * owning PlayerFragment and its view model. bindItem stores a one-based position on the channel
 * and attaches a key handler to each item. setUpBinding attaches the focus listener once per
 * binding. onItemClick runs the channel switch in a fixed order.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.channels.ui.ChannelFocusListener;
import app.databinding.ChannelLogoBinding;
import app.tv.channels.KeyHandler;

public class ChannelAdapter extends BindingListAdapter<Channel, ChannelLogoBinding> {
    public final PlayerFragment fragment;

    public ChannelAdapter(PlayerFragment fragment, List<Channel> list, int i) {
        super(list, i);
        this.fragment = fragment;
    }

    @Override // app.adapters.BindingListAdapter
    public void bindItem(Channel channel, int i, ChannelLogoBinding channelLogoBinding) {
        // The position is one-based, so the item at index 0 gets rv_position 1.
        // ChannelViewModel.selectChannel sets the same value.
        channel.rv_position = i + 1;
        channelLogoBinding.container.setOnKeyListener(new KeyHandler(this, channelLogoBinding, i, 2));
    }

    @Override // app.adapters.BindingListAdapter
    public void setUpBinding(ChannelLogoBinding channelLogoBinding) {
        channelLogoBinding.container.setOnFocusChangeListener(new ChannelFocusListener(this, channelLogoBinding, 5));
    }

    @Override // app.adapters.BindingListAdapter
    public void onItemClick(Channel channel, int i) {
        // selectChannel has to run first. It sets currentChannel, which loadEpgs reads. It also
        // clears the view model's disposables, so the EPG request that loadEpgs starts at the end
        // of this method is not cancelled by that clear.
        this.fragment.viewModel.selectChannel(i);
        this.fragment.controllerBinding.focusView.setVisibility(View.VISIBLE);
        this.fragment.controllerBinding.placeholderView.setVisibility(View.INVISIBLE);
        this.fragment.updateChannelInfo(channel);
        this.fragment.hideControls();
        this.fragment.controllerBinding.focusView.requestFocus();
        this.fragment.playCurrentChannel();
        this.fragment.viewModel.loadEpgs();
    }
}
