/*
 * Holds the player's channel and programme state and loads programme lists and the current
 * programme through the API client, publishing results through single-shot live events.
 * selectChannel sets the current channel and cancels pending requests. loadEpgs then either reuses
 * the channel's cached list or fetches one: EpgLabelMapper labels each entry, and ResultConsumer
 * stores the list, picks the selected index through selectEpgIndex and posts to epgsLiveData or
 * epgUpdatesLiveData. loadCatchUp and loadFavorites deliver a programme to play through
 * epgSelectedLiveData. All requests share the disposables that selectChannel clears.
 */
package app.player;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;

import java.util.List;

import app.functions.FlattenFunctions;
import app.functions.MapFunctions;
import helpers.ImageTintHelper;
import app.tv.data.ArenaApiClient;
import app.ui2.SingleLiveEvent;
import app.base.AppViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.observable.ObservableFlattenIterable;
import io.reactivex.schedulers.Schedulers;

public class ChannelViewModel extends AppViewModel {
    public List<Channel> channels;
    public int channelIndex;
    public Channel currentChannel;
    public Epg currentEpg;
    public int epgIndex;
    public SingleLiveEvent<List<Epg>> epgsLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Epg>> epgUpdatesLiveData = new SingleLiveEvent<>();
    /**
     * This stays -1 until selectEpg first runs. After that it holds the epgIndex that was selected
     * before the latest selectEpg call.
     */
    public int previousEpgIndex = -1;
    public SingleLiveEvent<Boolean> favoriteLiveData = new SingleLiveEvent<>();
    public ObservableField<String> titleText = new ObservableField<>("");
    public SingleLiveEvent<Integer> selectedEpgPosition = new SingleLiveEvent<>();
    public SingleLiveEvent<String> streamTokenLiveData = new SingleLiveEvent<>();
    public ObservableField<String> favoriteLabel = new ObservableField<>("");
    public SingleLiveEvent<Epg> epgSelectedLiveData = new SingleLiveEvent<>();
    /**
     * Every playEpg call shown in EpgAdapter and PlaybackEventListener sets this back to false.
     */
    public boolean epgPlaybackPending = false;
    /** Cleared when the main screen hands over a channel together with its programme. */
    public boolean noEpg;

    // The names the player screens observe; each is the same object as the field it is set from.
    public SingleLiveEvent<Boolean> indexEvent = favoriteLiveData;
    public SingleLiveEvent<Boolean> isFavorite = favoriteLiveData;
    public SingleLiveEvent<List<Epg>> epgEvent = epgsLiveData;
    public SingleLiveEvent<List<Epg>> epgItems = epgUpdatesLiveData;
    public SingleLiveEvent<Integer> modeEvent = selectedEpgPosition;
    public SingleLiveEvent<String> channelChangeEvent = streamTokenLiveData;
    public SingleLiveEvent<Epg> updates = epgSelectedLiveData;
    public ObservableField<String> channelTitle = favoriteLabel;

    public ChannelViewModel(Application application) {
        super(application);
    }

    /**
     * This is a linear search by channel number, not by list position. It returns the list index
     * of the first channel whose num equals i, skips channels with a null num, and returns -1 when
     * nothing matches. For example, channels numbered 5, 7 and 9 with i = 7 give 1.
     */
    public int findChannelIndex(int i) {
        for (int i2 = 0; i2 < this.channels.size(); i2++) {
            if (this.channels.get(i2).num != null && this.channels.get(i2).num.intValue() == i) {
                return i2;
            }
        }
        return -1;
    }

    /**
     * Chooses which entry of list is selected and posts that index to selectedEpgPosition. A
     * programme is looked up through a new Epg that carries only the id, so the lookup relies on
     * Epg.equals matching on id. If currentEpg is set but is not found, the index becomes -1.
     */
    public void selectEpgIndex(List<Epg> list) {
        if (this.currentChannel.current_epg != null && noEpg) {
            Epg epg = new Epg();
            epg.id = this.currentChannel.current_epg.id;
            list.indexOf(epg);
            // Unless the main screen handed a show over, the channel's current_epg overrides currentEpg.
            this.currentEpg = this.currentChannel.current_epg;
        }
        if (this.currentEpg != null) {
            Epg epg2 = new Epg();
            epg2.id = this.currentEpg.id;
            this.epgIndex = list.indexOf(epg2);
            Log.d("**com.example**", "selectedEpgIndex " + this.epgIndex);
            this.selectedEpgPosition.setValue(this.epgIndex);
            return;
        }
        // Otherwise pick the programme currently on air
        int i = -1;
        if (list != null) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                // If currentEpg is null, the first programme whose percent is strictly between 0
                // and 100 is chosen. For example, percents 100, 100, 42, 0 select index 2. A null
                // list, or a list with no such programme, gives -1.
                int percent = list.get(i2).getPercent();
                if (percent > 0 && percent < 100) {
                    i = i2;
                    break;
                }
            }
        }
        this.epgIndex = i;
        this.selectedEpgPosition.setValue(i);
    }

    /**
     * Returns early when the channel's cached list is the very object already posted on
     * epgsLiveData; this is an identity comparison. A null or empty cache starts a network fetch.
     * A non-empty cache is posted directly, after selectEpgIndex, so selectedEpgPosition observers
     * receive the index before the list arrives.
     */
    public void loadEpgs() {
        if (this.currentChannel.epgs != null && this.epgsLiveData.getValue() == this.currentChannel.epgs) {
            return;
        }
        if (this.currentChannel.epgs == null || this.currentChannel.epgs.isEmpty()) {
            CompositeDisposable compositeDisposable = this.disposables;
            ArenaApiClient repository = this.repository;
            Observable epgStream = ImageTintHelper.wrapListCall(repository, 7, repository.api.getEpgs(repository.authHeader(), this.currentChannel.id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable();
            // The response is flattened into single entries. EpgLabelMapper kind 0 maps each entry
            // to set its date label, and the entries are gathered back into a list for
            // ResultConsumer kind 0. Errors go to EpgLabelMapper kind 1, which calls handleError.
            compositeDisposable.add(new ObservableFlatMapSingle<>(new ObservableFlattenIterable<>(epgStream, FlattenFunctions.EPG_ITEMS), new EpgLabelMapper(this, 0), false).toList().map(MapFunctions.EPG_LIST).subscribe(new ResultConsumer(this, 0), new EpgLabelMapper(this, 1)));
            return;
        }
        selectEpgIndex(this.currentChannel.epgs);
        this.epgsLiveData.setValue(this.currentChannel.epgs);
    }

    public void loadFavorites() {
        CompositeDisposable compositeDisposable = this.disposables;
        ArenaApiClient repository = this.repository;
        // Requests the channel's current programme. ResponseConsumer kind 0 posts it on
        // epgSelectedLiveData, and ResultConsumer kind 1 reports failures.
        compositeDisposable.add(ImageTintHelper.wrapCall(repository, 7, repository.api.getCurrentEpg(repository.authHeader(), this.currentChannel.id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer(this, 0), new ResultConsumer(this, 1)));
    }

    public String getToken() {
        return getStreamToken();
    }

    /**
     * Catch-up channels play the programme the main screen hands over with the channel (it clears
     * noEpg right after this call, MainActivity.playChannel), else their current programme: either
     * arrives through epgSelectedLiveData.
     */
    public void loadCatchUp() {
        // The check is posted to the main looper, so noEpg is read when that task runs rather than
        // now. A caller that clears noEpg during the current main-thread task therefore makes the
        // handed-over currentEpg play instead of a fetched one.
        noEpg = true;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (noEpg) {
                loadFavorites();
            } else {
                epgSelectedLiveData.setValue(currentEpg);
            }
        });
    }

    /** Asks for the current programme again, so its playback starts over. */
    public void resetEpgPlayback() {
        loadFavorites();
    }

    public void refresh() {
        loadEpgs();
    }

    public String getStreamToken() {
        // Returns null when no token has been stored. ResponseConsumer's default branch writes
        // this key.
        return this.repository.prefs.prefs.getString("stream_token", null);
    }

    /**
     * i must be a valid index into channels.
     */
    public void selectChannel(int i) {
        this.channelIndex = i;
        Channel channel = this.channels.get(i);
        this.currentChannel = channel;
        channel.rv_position = i + 1;
        this.favoriteLiveData.setValue(channel.favorite);
        // Clearing cancels any EPG, current-programme or token requests still running for the
        // previously selected channel.
        this.disposables.clear();
    }

    public void selectEpg(int i) {
        // i indexes the list last posted on epgsLiveData. That list can differ from
        // currentChannel.epgs after ResultConsumer posts a newer list only to epgUpdatesLiveData.
        // The old epgIndex is saved in previousEpgIndex before it is overwritten.
        this.currentEpg = this.epgsLiveData.getValue().get(i);
        this.previousEpgIndex = this.epgIndex;
        this.epgIndex = i;
    }
}
