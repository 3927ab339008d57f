/*
 * Binds Channel items into a paged list for MainActivity. Each bind stores the row's position on
 * the item, and focus on the container goes to a CategoryFocusListener tagged 2. A click plays the
 * view model's whole channel list starting at the clicked channel. Reaching the end asks the view
 * model for more, and which loader runs depends on the submenu position.
 */
package app.main.listeners;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.ChannelBaseBinding;
import app.channels.ui.CategoryFocusListener;

public class ChannelListAdapter extends BindingListAdapter<Channel, ChannelBaseBinding> {
    public final MainActivity mainActivity;

    public ChannelListAdapter(MainActivity mainActivity, List<Channel> items, int layoutId){
        super(items, layoutId);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onLoadMore(int position) {
        // position is unused. Submenu position 0 (My channels) pages the channels, and any other
        // position loads more movies.
        HomeViewModel vm = mainActivity.viewModel;
        if (vm.selectedPosition == 0)
            vm.loadNextSearchPage();
        else
            vm.loadMoreMovies();
    }

    @Override
    public void bindItem(Channel item, int position, ChannelBaseBinding binding){
        // Stored 1-based, so the item at adapter position 0 holds rv_position 1.
        item.rv_position = position + 1;
    }

    @Override
    public void setupFocusListeners(ChannelBaseBinding binding){
        binding.mChannelContainer.setOnFocusChangeListener(new CategoryFocusListener(this, binding, 2));

    }

    @Override
    public void onItemClick(Channel item, int position) {
        // Playback receives the view model's channelList, not this adapter's own items, so the
        // clicked item is looked up in that list.
        var channels = mainActivity.viewModel.channelList;
        mainActivity.playChannelList(channels, item, null, false, false);
    }

}
