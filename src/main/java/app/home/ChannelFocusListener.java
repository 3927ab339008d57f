/*
 * Tracks focus on one channel card. When the card gains focus, it selects the title text, attaches
 * a KeyHandler to the first two cards and records the channel as the view model's pendingChannel.
 * When the card loses focus, it clears the selection and the key handler.
 */
package app.home;

import android.view.View;

import app.databinding.AbstractChannelCardBinding;

import com.obrizo.tv.models.model.Channel;

import java.util.Objects;

public final class ChannelFocusListener implements View.OnFocusChangeListener {
    public final ChannelAdapter adapter;
    public final AbstractChannelCardBinding binding;
    public final int position;
    public final Channel channel;

    public ChannelFocusListener(ChannelAdapter channelAdapter, AbstractChannelCardBinding abstractChannelCardBinding, int position, Channel channel) {
        adapter = channelAdapter;
        binding = abstractChannelCardBinding;
        this.position = position;
        this.channel = channel;
    }

    @Override 
    public final void onFocusChange(View view, boolean hasFocus) {
        Objects.requireNonNull(adapter);
        if (hasFocus) {
            binding.titleText.setSelected(true);
            // Items 0 and 1 form the first column of the two-row grid
            if (position == 0 || position == 1) {
                binding.cardView.setOnKeyListener(new KeyHandler(adapter, binding, 0));
            }
            adapter.fragment.viewModel.pendingChannel = channel;
        } else {
            binding.titleText.setSelected(false);
            // Clearing the listener on every focus loss means a card carries the KeyHandler only
            // while it has focus.
            binding.cardView.setOnKeyListener(null);
        }
    }
}
