/*
 * List adapter for the add-internet-channels screen's channel rows, each with a checkbox. Binding
 * copies the channel's selected flag into its observable checkbox state, and every row root gets a
 * ButtonFocusListener of kind 0. Clicking an unchecked row posts the channel id to the add
 * endpoint and checks the box at once. Clicking a checked row passes the id to the view model's
 * addInternetChannel and unchecks it.
 */
package app.channels.ui;

import androidx.databinding.ViewDataBinding;

import app.databinding.ChannelItemBinding4;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.MainResponseHandler;
import app.main.listeners.ResultCallback;
import app.tv.data.ArenaApiClient;

import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.models.model.Channel;
import com.iliria.tv.R;

import app.adapters.BindingListAdapter;
import helpers.ImageTintHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ChannelCheckAdapter extends BindingListAdapter {
    public final AddInternetChannelsFragment screen;

    public ChannelCheckAdapter(AddInternetChannelsFragment screen, List list, int i) {
        super(list, i);
        this.screen = screen;
    }

    @Override
    public void bindItem(Object obj, int i, ViewDataBinding viewDataBinding) {
        Channel channel = (Channel) obj;
        // checkBoxChecked is recomputed from channel.selected on every bind; a click sets both.
        channel.checkBoxChecked.set(channel.selected);
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        ChannelItemBinding4 channelItemBinding = (ChannelItemBinding4) viewDataBinding;
        // Pressing left from a row goes to the search layout when it is visible (0 is
        // View.VISIBLE), otherwise to recycler_second.
        channelItemBinding.container.setNextFocusLeftId(this.screen.binding.layoutSearch.getVisibility() == 0 ? R.id.layout_search : R.id.recycler_second);
        channelItemBinding.getRoot().setOnFocusChangeListener(new ButtonFocusListener(this, channelItemBinding, 0));
    }

    @Override
    public void onItemClicked(Object obj, int i) {
        Channel channel = (Channel) obj;
        // A checked box sends the id to addInternetChannel, which removes the channel, and then
        // clears the box.
        if (channel.checkBoxChecked.get()) {
            this.screen.viewModel.addInternetChannel(String.valueOf(channel.id));
            channel.checkBoxChecked.set(false);
            channel.selected = false;
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(String.valueOf(channel.id));
        ChannelsViewModel viewModel = this.screen.viewModel;
        Objects.requireNonNull(viewModel);
        RequestAddInternetChannels requestAddInternetChannels = new RequestAddInternetChannels();
        requestAddInternetChannels.channels_ids = arrayList;
        // The id is sent as a one-element list. disposables.clear() is called before add(...) adds
        // the new subscription.
        viewModel.disposables.clear();
        CompositeDisposable compositeDisposable = viewModel.disposables;
        ArenaApiClient apiClient = viewModel.repository;
        // The request runs on the io scheduler and delivers on the main thread. Success goes to
        // ResultCallback kind 2 and errors to MainResponseHandler kind 4, both holding the view
        // model.
        compositeDisposable.add(ImageTintHelper.prepareRequest(apiClient, 2, apiClient.api.addInternetChannels(apiClient.authToken(), requestAddInternetChannels)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultCallback(viewModel, 2), new MainResponseHandler(viewModel, 4)));
        // The box is checked as soon as the request is sent, without waiting for the response.
        channel.checkBoxChecked.set(true);
        channel.selected = true;
    }
}
