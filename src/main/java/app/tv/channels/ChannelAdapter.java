/*
 * Binds channel cards in a paged list for the internet-channel screen. When the base adapter calls
 * onLoadMore it asks the view model for the next page, each card gets a KeyHandler of kind 0, and
 * a click publishes the channel through channelSelectedEvent.
 */
package app.tv.channels;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.iliria.tv.R;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.ChannelItemBinding6;

public class ChannelAdapter extends BindingListAdapter {

    public final InternetChannelsByCountryFragment owner;

    public ChannelAdapter(InternetChannelsByCountryFragment internetChannelsByCountryFragment, List list, int i) {
        super(list, i);
        owner = internetChannelsByCountryFragment;
    }

    @Override
    public void onLoadMore(int i) {
        owner.viewModel.loadNextPage();
    }

    @Override
    public void onBindItem(Object obj, int i, ViewDataBinding viewDataBinding) {
        Channel channel = (Channel) obj;
        ChannelItemBinding6 channelItemBinding6 = (ChannelItemBinding6) viewDataBinding;
        // Stores a 1-based position, so the first card gets 1.
        channel.rv_position = i + 1;
        channelItemBinding6.channelCard.setNextFocusLeftId(R.id.recycler_internet_countries);
        // Kind 0 selects the channel-card branch in KeyHandler, which wraps focus between the
        // first and last cards and clicks on center.
        channelItemBinding6.channelCard.setOnKeyListener(new KeyHandler(this, channelItemBinding6, i, 0));
    }

    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        ChannelItemBinding6 channelItemBinding6 = (ChannelItemBinding6) viewDataBinding;
    }

    @Override
    public void onItemClicked(Object obj, int i) {
        Channel channel = (Channel) obj;
        owner.viewModel.channelSelectedEvent.setValue(channel);
    }
}
