/*
 * Receives the channel list from a home request and publishes it to the channels view model. A
 * non-empty list is copied into lockedList and posted as a new list on filterChannelsEvent. An
 * empty list sets the search-field message and posts an empty list. In both cases the processing
 * flag is cleared at the end.
 */
package app.main.listeners;

import android.util.Log;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class HomeChannelsCallback implements Consumer {
    public final ChannelsViewModel viewModel;
    public final boolean showEmptyMessage;
    public final RequestChannels request;

    @Override
    public final void accept(Object i) {
        final ChannelsViewModel channelsViewModel = this.viewModel;
        final boolean showEmpty = this.showEmptyMessage;
        final RequestChannels request = this.request;
        final List list;
        // The argument must be a List, or the cast throws ClassCastException.
        list = (List) ((List) i);

        Objects.requireNonNull(channelsViewModel);
        if (list.size() > 0) {

            SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;

                Log.d("**com.example**", "homeChannelsResponse");

            // lockedList and the posted event get separate copies, so changes to one list do not
            // change the other or the incoming list.
            final List<Channel> lockedList = new ArrayList<Channel>(list);
            channelsViewModel.lockedList = lockedList;
            Objects.requireNonNull(channelsViewModel.filterChannelsEvent);
            if (list.size() > 5) channelsViewModel.filterChannelsEvent.setValue(new ArrayList<>(list));
            else channelsViewModel.filterChannelsEvent.setValue(new ArrayList<>(list));
        } else {
            // When both conditions apply, the favorites message is written second and replaces the
            // home one. request.filter is read only for empty results.
            if (showEmpty)
                channelsViewModel.searchField.set(channelsViewModel.languageObservable.get().home.no_channels_label);
            if (request.filter.equals("2"))
                channelsViewModel.searchField.set(channelsViewModel.languageObservable.get().favorites.no_tv_channels);
            channelsViewModel.filterChannelsEvent.setValue(new ArrayList<>());
        }
        channelsViewModel.processing.set(false);

    }

    public HomeChannelsCallback(final ChannelsViewModel viewModel, final boolean showEmptyMessage, final RequestChannels request) {
        this.viewModel = viewModel;
        this.showEmptyMessage = showEmptyMessage;
        this.request = request;
    }
}
