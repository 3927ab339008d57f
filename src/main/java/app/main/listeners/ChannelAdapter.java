/*
 * Adapter for MainActivity's channel list. Binding stores a 1-based row number on each Channel. A
 * click plays the list currently held by channelListSource, starting from the clicked channel.
 * Each row's container gets a ChannelFocusListener.
 */
package app.main.listeners;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingListAdapter;
import app.channels.ui.ChannelFocusListener;
import app.databinding.ChannelItemBinding6;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.List;

public class ChannelAdapter extends BindingListAdapter {
    public final MainActivity activity;

    public ChannelAdapter(MainActivity activity, List list, int layout) {
        super(list, layout);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object o, int position, ViewDataBinding binding) {
        Channel item = (Channel) o;
        // rv_position is 1-based, so the row at adapter position 0 gets 1 and position 9 gets 10.
        item.rv_position = position + 1;
    }

    @Override
    public void onItemClick(Object o, int position) {
        Channel channel = (Channel) o;
        // The final argument is true only when the selected category's id equals the all-channels
        // id. Any other category, including favourites or catch-up groups, passes false.
        MainActivity mainActivity = this.activity;
        // Category id 2147483646 is the "all channels" group.
        mainActivity.playChannelList(mainActivity.viewModel.channelListSource.getValue(), channel, null, false, this.activity.viewModel.selectedCategory.id == 2147483646L);
    }

    @Override
    public void setupFocusListeners(ViewDataBinding viewBinding) {
        ChannelItemBinding6 binding = (ChannelItemBinding6) viewBinding;
        // Focus changes on the row container go to a ChannelFocusListener built from this adapter,
        // the row's binding and the constant 1.
        binding.container.setOnFocusChangeListener(new ChannelFocusListener(this, binding, 1));
    }
}
