/*
 * Handles ChannelViewModel results according to kind. Kind 0 stores a fetched programme list, kind
 * 1 reports an error, kind 2 marks the current channel as a favourite, and any other value handles
 * a failed token reissue.
 */
package app.player;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.response.ResponseAddFavorite;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final ChannelViewModel viewModel;

    public ResultConsumer(ChannelViewModel channelViewModel, int i) {
        this.kind = i;
        this.viewModel = channelViewModel;
    }

    @Override
    public final void accept(Object obj) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                ChannelViewModel channelViewModel = this.viewModel;
                List<Epg> list = (List) obj;
                // A null or empty result posts a new empty list. It leaves currentChannel.epgs
                // unchanged and skips selectEpgIndex.
                if (list == null || list.isEmpty()) {
                    channelViewModel.epgsLiveData.setValue(new ArrayList<Epg>());
                    return;
                }
                // z records whether the channel already had programmes before this result replaced
                // them. If it did, the new list goes only to epgUpdatesLiveData, so the selected
                // index and epgsLiveData stay as they were. If it did not, the list becomes the
                // first full list: its index is chosen and it is posted on epgsLiveData.
                List<Epg> list2 = channelViewModel.currentChannel.epgs;
                if (list2 == null || list2.isEmpty()) {
                    z = false;
                }
                channelViewModel.currentChannel.epgs = list;
                if (z) {
                    channelViewModel.epgUpdatesLiveData.setValue(list);
                    return;
                } else {
                    channelViewModel.selectEpgIndex(list);
                    channelViewModel.epgsLiveData.setValue(list);
                    return;
                }
            case 1:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 2:
                ChannelViewModel channelViewModel2 = this.viewModel;
                ResponseAddFavorite responseAddFavorite = (ResponseAddFavorite) obj;
                channelViewModel2.currentChannel.isFavorite.set(true);
                channelViewModel2.currentChannel.favorite = true;
                channelViewModel2.favoriteLiveData.setValue(Boolean.TRUE);
                channelViewModel2.messageEvent.setValue(responseAddFavorite.message);
                return;
            default:
                ChannelViewModel channelViewModel3 = this.viewModel;
                Throwable th = (Throwable) obj;
                // The stored token is re-posted unchanged, so streamTokenLiveData observers still
                // receive a value after the reissue failed.
                channelViewModel3.streamTokenLiveData.setValue(channelViewModel3.getStreamToken());
                channelViewModel3.handleError(th, true);
                return;
        }
    }
}
