package app.main.listeners;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds channelsByCategory from the categories and the given channels.
 */
public final class ChannelGroupingTask implements io.reactivex.functions.Action {

    public final HomeViewModel viewModel;
    public final List<TvChannel> channels;

    public ChannelGroupingTask(HomeViewModel viewModel, List<TvChannel> channels) {
        this.viewModel = viewModel;
        this.channels = channels;
    }

    @Override
    public final void run() {
        HomeViewModel homeViewModel = this.viewModel;
        List<TvChannel> list = this.channels;
        // Every known category starts with a fresh empty list, so a category with no channels maps
        // to an empty list rather than being absent.
        for (TvChannelCategory tvChannelCategory : homeViewModel.categories.getValue()) {
            homeViewModel.channelsByCategory.put(tvChannelCategory.id, new ArrayList<>());
        }
        for (TvChannel tvChannel : list) {
            Channel channel = tvChannel;
            // Ids are strings, and a non-numeric one throws and stops the rebuild. An id missing
            // from the categories still gets a group. A repeated id adds the channel twice.
            for (String categoryId : channel.category_ids) {
                List list2 = homeViewModel.channelsByCategory.get(Long.parseLong(categoryId));
                if (list2 == null) {
                    list2 = new ArrayList();
                }
                list2.add(channel);
                homeViewModel.channelsByCategory.put(Long.parseLong(categoryId), list2);
            }
            // Favourite channels are grouped under id 2147483645.
            if (channel.favorite) {
                List list3 = homeViewModel.channelsByCategory.get(2147483645L);
                if (list3 == null) {
                    list3 = new ArrayList();
                }
                list3.add(channel);
                homeViewModel.channelsByCategory.put(2147483645L, list3);
            }
            // Channels with catch-up are grouped under id 2147483647.
            if (channel.hasCatchUp()) {
                List list4 = homeViewModel.channelsByCategory.get(2147483647L);
                if (list4 == null) {
                    list4 = new ArrayList();
                }
                list4.add(channel);
                homeViewModel.channelsByCategory.put(2147483647L, list4);
            }
        }
        // These go last so they override any grouping under 0 or 2147483646. Both keys share the
        // allChannels list itself, not a copy.
        homeViewModel.channelsByCategory.put(0L, homeViewModel.allChannels);
        homeViewModel.channelsByCategory.put(2147483646L, homeViewModel.allChannels);
    }
}
