/*
 * Handles ChannelViewModel results according to kind. Kind 0 posts a fetched current programme on
 * epgSelectedLiveData, kind 1 reports an error, and any other value stores a reissued stream
 * token.
 */
package app.player;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.response.ResponseRefreshToken;

import app.tv.data.PreferencesStore;

import io.reactivex.functions.Consumer;

public final class ResponseConsumer implements Consumer {
    public final int kind;
    public final ChannelViewModel viewModel;

    public ResponseConsumer(ChannelViewModel channelViewModel, int i) {
        this.kind = i;
        this.viewModel = channelViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ChannelViewModel channelViewModel = this.viewModel;
                Epg epg = (Epg) obj;
                channelViewModel.epgSelectedLiveData.setValue(epg);
                return;
            case 1:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            default:
                ChannelViewModel channelViewModel2 = this.viewModel;
                ResponseRefreshToken responseRefreshToken = (ResponseRefreshToken) obj;
                PreferencesStore prefs = channelViewModel2.repository.prefs;
                // The token is saved to preferences before it is posted, and apply updates the
                // in-memory values at once. getStreamToken therefore already returns the new token
                // when streamTokenLiveData observers run.
                prefs.prefs.edit().putString("stream_token", responseRefreshToken.stream_token).apply();
                channelViewModel2.streamTokenLiveData.setValue(responseRefreshToken.stream_token);
                return;
        }
    }
}
