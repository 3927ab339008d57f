/*
 * Binds Channel items into channel cards for HomeFragment's grid and turns card clicks into a
 * pinEvent on the shared view model. Each bind sets the card's down-focus target and its title,
 * and attaches a fresh ChannelFocusListener that carries that card's position and channel.
 */
package app.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingListAdapter;
import app.databinding.AbstractChannelCardBinding;

import com.obrizo.tv.models.model.Channel;
import com.iliria.tv.R;

import java.util.List;

public class ChannelAdapter extends BindingListAdapter {
    public final HomeFragment fragment;

    public ChannelAdapter(HomeFragment homeFragment, List list, int layoutId) {
        super(list, layoutId);
        fragment = homeFragment;
    }

    @Override
    public void onBindItem(Object obj, int position, ViewDataBinding viewDataBinding) {
        Channel channel = (Channel) obj;
        AbstractChannelCardBinding abstractChannelCardBinding = (AbstractChannelCardBinding) viewDataBinding;
        // Down focus from the card at position fragment.adapter.getItemCount() - 1 goes to grid_view. The
        // check reads the fragment's adapter, not this instance.
        if (position == fragment.adapter.getItemCount() - 1) {
            abstractChannelCardBinding.cardView.setNextFocusDownId(R.id.grid_view);
        } else {
            // Other positions get View.NO_ID, so a recycled card that was once last does not keep
            // grid_view as its down target.
            abstractChannelCardBinding.cardView.setNextFocusDownId(View.NO_ID);
        }
        abstractChannelCardBinding.titleText.setText(channel.hasCurrentEpg() ? channel.current_epg.title : fragment.viewModel.languageObservable.get().home.no_information);
        abstractChannelCardBinding.cardView.setOnFocusChangeListener(new ChannelFocusListener(this, abstractChannelCardBinding, position, channel));
    }

    @Override
    public void onItemClick(Object obj, int position) {
        // The clicked item is not passed on; the channel the view model holds is pendingChannel,
        // which was set when a card last gained focus.
        fragment.viewModel.pinEvent.setValue(null);
    }
}
