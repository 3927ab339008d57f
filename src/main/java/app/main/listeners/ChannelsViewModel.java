/*
 * Holds the state of the main TV screen as data-binding observables and SingleLiveEvent fields,
 * and fills them by requesting channels, favourites, categories, EPG, radios, news, M3U lists,
 * movies and search results through repository and its api. Requests are added to the shared
 * disposables container; setProcessing clears it and disposes loadSubscription, so a load that
 * starts with setProcessing cancels the requests still pending, while reloadAll and loadMovieList
 * clear it directly. Paged loads share currentPage and maxPage: first-page loads reset them to 1
 * and -1, and the next-page methods raise currentPage and return once it passes a known maxPage.
 * Selections read positions into the lists last posted, such as channels, categoriesEventField and
 * epgGroups, so a list must be posted before a position into it is used. Many names from the
 * aliases block on are initialised with an earlier field, so several names share one object.
 */
package app.main.listeners;

import android.app.Application;
import android.content.res.Resources;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.Customer;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.Guide;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.models.model.M3uChannel;
import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.NewsFilter;
import com.obrizo.tv.models.model.NewsModel;
import com.obrizo.tv.models.model.PlayerGuide;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.SettingsLabels;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseEpgs;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseRadios;
import com.obrizo.tv.models.response.ResponseSearch;
import com.iliria.tv.R;

import app.base.AppViewModel;
import app.network.RequestWrapper;
import app.rx.RequestHelper;
import app.tv.data.ChannelRepository;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class ChannelsViewModel extends AppViewModel {
    public boolean pendingRefresh;
    public Runnable pendingAction;
    public Runnable deferredAction;
    public Countries selectedCountry;

    /**
     * Starts at 11; focusedSection is the same object, and getTimer posts whatever value it holds
     * when the timer fires.
     */
    public ObservableInt pageState = new ObservableInt(11);
    public List<String> filterValues = new ArrayList<>();
    /**
     * Page counters shared by the three paged lists (country channels, internet channels, movies);
     * maxPage -1 means the last page is not known yet, so the next-page methods keep requesting.
     * Example: with maxPage 3 and currentPage 3, a next-page call raises currentPage to 4, sees 4
     * > 3 and returns without a request; currentPage stays at 4, so each further call also
     * returns.
     */
    public int currentPage = 0;
    public int maxPage = -1;
    public ObservableField<String> searchText = new ObservableField<>();
    public ObservableBoolean isRefreshing = new ObservableBoolean();
    public ObservableBoolean showEmptyState = new ObservableBoolean();
    public int selectedPosition;
    public ObservableBoolean isLoadingMore = new ObservableBoolean(false);
    public ObservableInt selectedSection = new ObservableInt(0);
    public ObservableInt selectedTab = new ObservableInt(0);
    public ObservableInt selectedEpgIndex = new ObservableInt(0);
    public SingleLiveEvent<Long> categoryIdEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public ObservableBoolean isFavoriteVisible = new ObservableBoolean();
    public ObservableBoolean isChannelSelected = new ObservableBoolean();
    public SingleLiveEvent<String> selectedText = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Channel>> channelsEventField = new SingleLiveEvent<>();
    public List<TvChannel> channelListTv = new ArrayList<>();
    public Map<Long, List<TvChannel>> channelsByCategory = new HashMap<>();
    public SingleLiveEvent<List<TvChannelCategory>> categoriesEventField = new SingleLiveEvent<>();
    public SingleLiveEvent<List<String>> categoryNamesEventField = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Epg>> epgEventField = new SingleLiveEvent<>();
    /**
     * Both start as empty objects, so reads before the first selection see an empty EPG entry and
     * channel instead of null; updateEpgSelection and selectChannel replace them.
     */
    public Epg selectedEpg = new Epg();
    public Channel selectedChannel = new TvChannel();
    public int selectedEpgGroupIndex = 0;
    public int selectedCategoryIndex = 0;
    public TvChannelCategory selectedCategory = new TvChannelCategory();
    public int epgPage = -1;
    public ObservableInt selectedChannelIndex = new ObservableInt(0);
    public ObservableBoolean isProcessing = new ObservableBoolean(false);
    public SingleLiveEvent<Void> doneEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<M3uList>> m3uListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadMoreEvent = new SingleLiveEvent<>();
    /**
     * The EPG request of selectChannel, kept apart from disposables so a new selection disposes
     * only this one; setProcessing disposes it as well.
     */
    public Disposable loadSubscription;
    /**
     * Filter and sort of the last successful applyFilter request, as sent after its category
     * switch; saveM3uList also reads both.
     */
    public ObservableField<String> lastRequestedFilter = new ObservableField<>("");
    public ObservableField<String> lastRequestedSort = new ObservableField<>("");
    public SingleLiveEvent<List<Channel>> channelsResultEvent = new SingleLiveEvent<>();
    public List<Channel> channelList = new ArrayList<>();
    public SingleLiveEvent<List<Channel>> filteredChannelsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> errorIndexEvent = new SingleLiveEvent<>();
    public int channelIndex;
    public int channelPosition = 0;
    public int rowPosition = 0;
    public SingleLiveEvent<List<Channel>> channelsUpdatedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshDoneEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<TvChannelCategory>> categoriesEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<TvChannelCategory>> categoryListEvent = new SingleLiveEvent<>();
    /** The EPG day column's list. */
    public SingleLiveEvent<List<String>> epgDatesEvent = new SingleLiveEvent<>();
    public List<Countries> countries = new ArrayList<>();
    public SingleLiveEvent<List<Countries>> countriesEvent = new SingleLiveEvent<>();
    public ObservableInt countryIndex = new ObservableInt(0);
    public SingleLiveEvent<Void> loadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openDetailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openPlayerEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showErrorEvent = new SingleLiveEvent<>();
    public ObservableBoolean isEditMode = new ObservableBoolean(false);
    public ObservableBoolean isFilterVisible = new ObservableBoolean(false);
    public SingleLiveEvent<List<TvChannelCategory>> categoriesLoadedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<M3uChannel> m3uChannelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Float> progressEvent = new SingleLiveEvent<>();
    public ObservableBoolean isPlayerVisible = new ObservableBoolean(false);
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Countries>> countriesLoadedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Channel>> favoriteChannelsEvent = new SingleLiveEvent<>();
    public List<Channel> favoriteChannels = new ArrayList<>();
    public SingleLiveEvent<List<Channel>> recentChannelsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<TvChannelCategory>> favoriteCategoriesEvent = new SingleLiveEvent<>();
    public int favoritePosition = 0;
    public SingleLiveEvent<Channel> channelSelectedEvent = new SingleLiveEvent<>();
    public ObservableField<String> channelTitle = new ObservableField<>();
    public ObservableBoolean isChannelInfoVisible = new ObservableBoolean();
    public SingleLiveEvent<List<Radio>> radiosEvent = new SingleLiveEvent<>();
    public ObservableBoolean isRadioPlaying = new ObservableBoolean();
    public List<Radio> radios = new ArrayList<>();
    public SingleLiveEvent<List<Channel>> channels = new SingleLiveEvent<>();
    public List<Movie> movies = new ArrayList<>();
    public SingleLiveEvent<Channel> playChannelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Channel> channelChangedEvent = new SingleLiveEvent<>();
    public ObservableField<Integer> languageIndexField = new ObservableField<>();
    public ObservableField<SettingsLabels> settingsLabelsField = new ObservableField<>();
    public ObservableField<String> usernameField = new ObservableField<>();
    public ObservableField<String> emailField = new ObservableField<>();
    public ObservableField<String> expireDateField = new ObservableField<>();
    public ObservableField<String> packageNameField = new ObservableField<>();
    public ObservableField<String> maxConnectionsField = new ObservableField<>();
    public ObservableField<String> labelField = new ObservableField<>();
    public ObservableField<String> statusField = new ObservableField<>();
    public ObservableField<String> deviceInfoField = new ObservableField<>();
    public SingleLiveEvent<Integer> positionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
    public List<PlayerGuide> playerGuides = new ArrayList<>();
    public SingleLiveEvent<List<String>> guideLabelsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Guide>> guidesEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> guidePositionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<CallCenterCountry>> callCenterCountriesEvent = new SingleLiveEvent<>();
    public List<TvChannelCategory> channelCategories = new ArrayList<>();
    public SingleLiveEvent<List<String>> categoryTitlesEvent = new SingleLiveEvent<>();
    public TvChannelCategory filterCategory = new TvChannelCategory();
    public SingleLiveEvent<List<Channel>> filteredResultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> filterDoneEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> favoritesChangedEvent = new SingleLiveEvent<>();
    public List<Channel> savedChannels = new ArrayList<>();
    public SingleLiveEvent<Void> internetChannelAddedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> searchDoneEvent = new SingleLiveEvent<>();
    public Channel pendingChannel = new TvChannel();
    public ObservableInt pendingIndex = new ObservableInt();
    public int pendingPosition = 0;
    public SingleLiveEvent<Void> clearEvent = new SingleLiveEvent<>();

    public boolean isFirstLoad = true;
    public ObservableField<String> searchField = new ObservableField<>();
    /**
     * Replaced by each showSearchResults call; selectCategory filters the channels it holds.
     */
    public ResponseSearch searchResponse = new ResponseSearch();
    public SingleLiveEvent<List<NewsModel>> newsEvent = new SingleLiveEvent<>();
    public List<Countries> countryList = new ArrayList<>();
    public List<NewsFilter> newsFilters = new ArrayList<>();
    public SingleLiveEvent<List<String>> searchResultsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<TvChannelCategory>> epgCategoriesEvent = new SingleLiveEvent<>();
    public int selectedMovieIndex = 0;
    public int selectedCountryIndex = 0;
    public SingleLiveEvent<Object> objectEvent;
    public SingleLiveEvent<List<Movie>> movieEvent;
    /**
     * localTvEvent is created in the constructor, which also makes accountInfo refer to it;
     * loadSettings posts the local channel list to it.
     */
    public SingleLiveEvent<List<LocalTv>> localTvEvent;
    public ObservableBoolean localTvState;
    /**
     * The pending getTimer delay; it is not added to disposables, so setProcessing and reloadAll
     * leave it running.
     */
    public Disposable timerSubscription;
    public int lastRequestedPage;
    public boolean hasMore;

    /**
     * Restarts a 5-second delay: a call before the previous one fires disposes it, so only the
     * last call posts. When it fires, errorIndexEvent (also named focusedSetting and
     * settingsEvents) gets pageState's value at that moment, on the main thread, not the value it
     * had when this was called.
     */
    public final void getTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
        timerSubscription = Completable.fromAction(() -> {
                })
                .delay(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> errorIndexEvent.setValue(pageState.get()));
    }

    /**
     * Calls addChannelToCategory(id, channel_id); on success the category is checked. Errors are
     * dropped.
     */
    public void loadCategoryChannels(long id, long channel_id, TvChannelCategory category) {
        disposables.add(repository.addChannelToCategory(id, channel_id)
                .subscribe(list -> {
                    // Sets the model flag and the bound checkbox together, and only after the
                    // server accepted the change; on failure both keep their old values.
                    category.is_added = true;
                    category.checkBoxChecked.set(true);
                }, throwable -> {
                }));
    }

    /**
     * Exactly one of the five ids sent gets the channel id, chosen in this order: a Radio fills r,
     * a channel with a non-empty src fills tvId, otherwise m3 or, for an internet channel, in; ch
     * stays empty. Example: a non-radio channel with id 42, no src and internet_channel true is
     * sent as in = "42" with the other four as empty strings.
     */
    public void toggleFavorite(Channel channel, TvChannelCategory category) {
        String tvId = "", r = "", ch = "", m3 = "", in = "";
        if (channel instanceof Radio) {
            r = String.valueOf(channel.id);
        } else if (channel.src != null && !channel.src.isEmpty()) {
            tvId = String.valueOf(channel.id);
        } else {
            if (!channel.internet_channel) {
                m3 = String.valueOf(channel.id);
            } else {
                in = String.valueOf(channel.id);
            }
        }

        // The current isFavorite picks removal or addition, and the flag flips only in the success
        // callback, so a failed request leaves it unchanged and only prints the error.
        if (channel.isFavorite.get()) {
            Disposable disposable = repository.removeFavorite(tvId, in, r, ch, m3).subscribe(result -> {
                channel.isFavorite.set(false);
            }, Throwable::printStackTrace);
            disposables.add(disposable);
        } else {
            Disposable disposable = repository.addFavorite(tvId, in, r, ch, m3).subscribe(result -> {
                channel.isFavorite.set(true);
            }, Throwable::printStackTrace);
            disposables.add(disposable);
        }
    }

    public void setProcessing(boolean active) {
        if (active != processing.get()) {
            processing.set(active);
        }
        // Clearing disposables cancels every request added to it, so calling this with true at the
        // start of a load drops older loads, and calling it with false from a success callback
        // cancels any other request started meanwhile. Disposing loadSubscription stops a pending
        // EPG request too.
        disposables.clear();
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
    }

    /**
     * Runs after every field initialiser and instance block of the class, above and below, so the
     * aliases already exist here. It needs the stored "customer" JSON: its fields fill the account
     * fields and the Sentry user. Construction also starts the startup-data and favourites
     * requests.
     */
    public ChannelsViewModel(Application application) {
        super(application);
        new NewsModel();
        objectEvent = new SingleLiveEvent<>();
        movieEvent = new SingleLiveEvent<>();
        localTvEvent = new SingleLiveEvent<>();
        localTvState = new ObservableBoolean();
        new SingleLiveEvent<>();
        // Assigned here and not at the declaration because localTvEvent is only created above; an
        // initialiser would have run earlier and copied null.
        accountInfo = localTvEvent;
        // The stored background image address, empty when none is saved; imageUrlObservable is the
        // same field.
        searchText.set(repository.prefs.preferences.getString("background_image", ""));
        Language language = (Language) languageObservable.get();
        if (language != null) {
            settingsLabelsField.set(language.settings);
        }
        Customer customer = null;
        String customerJson = repository.prefs.preferences.getString("customer", null);
        if (customerJson != null) {
            customer = repository.prefs.gson.fromJson(customerJson, Customer.class);
        }
        usernameField.set(customer.username);
        emailField.set(customer.email);
        expireDateField.set(customer.expire_date);
        labelField.set("V1.4.1");
        maxConnectionsField.set(customer.max_connections_kozmetika);
        packageNameField.set(customer.package_name);
        // Each non-null startup item is posted to selectedText as text, one after another, so the
        // last item is the value left in it.
        disposables.add(repository.getStartupData()
                .flatMapObservable(items -> Observable.fromIterable(items))
                .filter(item -> item != null)
                .map(item -> String.valueOf(item))
                .subscribe(value -> selectedText.setValue(value), Throwable::printStackTrace));

        User user = new User();
        user.setUsername(customer.username);
        user.setEmail(customer.email);
        user.setId(String.valueOf(customer.id));
        Sentry.setUser(user);
        // Starts loading the favourites at construction; isRefreshing becomes true once they
        // arrive.
        loadTvCategories(true);
        deviceInfoField.set(AppUtils.getDeviceInfo());
    }

    /**
     * Calls removeChannelFromCategory(id, id2); on success the category is unchecked. Errors are
     * dropped.
     */
    public void loadCategoryMovies(long id, long id2, TvChannelCategory category) {
        Disposable loadCategoryMovies = repository.removeChannelFromCategory(id, id2)
                .subscribe(list -> {
                    category.is_added = false;
                    category.checkBoxChecked.set(false);
                }, throwable -> {
                });
        disposables.add(loadCategoryMovies);
    }

    /**
     * Clears disposables before starting, so earlier requests in the container are cancelled and
     * only the language reload and what it starts remain; failure posts showErrorEvent.
     */
    public void reloadAll() {
        disposables.clear();
        disposables.add(RequestWrapper.wrapRequest(repository, 14, repository.api.getLanguages())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languagesObservable -> {
                    // The inner Observable runs synchronously over the received list, so its
                    // filtering and handling finish before loadSettings starts.
                    Observable.fromIterable(languagesObservable.languages).filter(new MainResponseHandler(ChannelsViewModel.this, 0)).subscribe(new ResultCallback(ChannelsViewModel.this, 1));
                    loadSettings();
                }, throwable -> {
                    showErrorEvent.setValue(null);
                }));
    }

    /**
     * channelPosition must be a valid index into channelList; the categories response and any
     * error are ignored.
     */
    public void loadSelectedChannel() {
        disposables.add(repository.getChannelCategories(channelList.get(channelPosition).id)
                .subscribe(channelsObservable -> {
                }, throwable -> {
                }));
    }

    /**
     * setProcessing is called with main, so pending requests are cancelled whatever its value;
     * main also becomes isRefreshing after a successful load. The success path casts this to
     * HomeViewModel, so the instance must be one.
     */
    public void loadChannels(boolean main) {
        setProcessing(main);
        RequestChannels request = new RequestChannels();
        request.sort = "";
        request.filter = "";
        request.category = "";
        request.epgs = 0;
        List<Long> favoriteIds = getFavoriteCategoryIds();
        // The category is always empty here, so locked channels are dropped whenever any category
        // ids are stored. isFullExceptionAll compares the stored count with the posted category
        // list's size less 3, or less 4 when AppUtils' flavour check returns true: with 10
        // categories and 7 stored ids otherwise, 10 - 3 = 7 and the empty state is shown.
        // categoriesEventField must already hold a list.
        boolean exception = (request.category.isEmpty() || request.filter.equals("2"))
                && !favoriteIds.isEmpty();
        boolean isFullExceptionAll = request.category.isEmpty()
                && favoriteIds.size() == categoriesEventField.getValue().size() - (AppUtils.isAmazonFlavor() ? 4 : 3);
        Disposable channelsRequest = repository.getChannels(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .toObservable()
                .flatMap(result -> Observable.fromIterable(result), false, Integer.MAX_VALUE)
                .filter(channel -> !exception || !channel.locked)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A copy is posted; the observer set up in the instance block also forwards it
                    // to channels unless the M3U lists are showing.
                    channelsEventField.setValue(new ArrayList<>(result));
                    // Groups them by category for the TV section's categories, then runs a category load queued meanwhile.
                    new ChannelListLoadCallback((HomeViewModel) this, false, false).accept(result);
                    showEmptyState.set(isFullExceptionAll);
                    isRefreshing.set(main);
                    doneEvent.setValue(null);
                }, throwable -> {
                    // A failed load posts only doneEvent; the list, the empty state and
                    // isRefreshing keep their earlier values.
                    doneEvent.setValue(null);
                });
        disposables.add(channelsRequest);
    }

    /**
     * With no stored category ids the same list object is returned unchanged; otherwise a new list
     * without the locked channels. Example: three channels, one of them locked, with two stored
     * ids give a new list of two.
     */
    public final List<Channel> filterLockedChannels(List<Channel> channels) {
        List<Long> favoriteCategories = getFavoriteCategoryIds();
        if (favoriteCategories.isEmpty()) {
            return channels;
        }
        List<Channel> filtered = new ArrayList<>();
        for (Channel channel : channels) {
            if (!channel.locked) {
                filtered.add(channel);
            }
        }
        return filtered;
    }

    public void applyFilter(String filter, String sort) {
        // The category chosen in the home grid's category list (the spinner sets it under this name).
        filterCategory = selectedFilterCategory;
        searchField.set("");
        RequestChannels request = new RequestChannels();
        request.sort = sort;
        request.filter = filter;
        request.epgs = 2;
        // The highest category ids are reserved for the built-in filters.
        switch ((int) filterCategory.id) {
            case 0:
                request.category = "";
                break;
            case Integer.MAX_VALUE:
                request.category = "";
                request.filter = "1";
                break;
            case Integer.MAX_VALUE - 1:
                request.category = "";
                break;
            case Integer.MAX_VALUE - 2:
                request.category = "";
                request.filter = "2";
                break;
            default:
                request.category = String.valueOf(filterCategory.id);
                break;
        }

        List<Long> favoriteIds = getFavoriteCategoryIds();
        // Locked channels are dropped only when no category is sent and ids are stored; unlike
        // loadChannels, filter "2" alone does not trigger this. The full check counts
        // channelCategories, not the posted category list: 12 categories and 9 ids give 12 - 3 = 9
        // and the empty state.
        boolean isException = request.category.isEmpty() && !favoriteIds.isEmpty();
        boolean isFullExceptionAll = favoriteIds.size() == channelCategories.size()
                - (AppUtils.isAmazonFlavor() ? 4 : 3);
        Disposable channelsRequest = repository.getChannels(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .toObservable()
                .flatMap(result -> Observable.fromIterable(result), false, Integer.MAX_VALUE)
                .filter(channel -> !isException || !channel.locked)
                .toList()
                .filter(result -> result != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    filteredResultEvent.setValue(new ArrayList<>(result));
                    // The same channels are also kept in lockedList, as a copy separate from the
                    // one posted.
                    lockedList = new ArrayList<>(result);
                    // The stored filter is the one sent, not the argument: for category id
                    // Integer.MAX_VALUE and filter "0", lastRequestedFilter becomes "1".
                    lastRequestedFilter.set(request.filter);
                    lastRequestedSort.set(request.sort);
                    showEmptyState.set(isFullExceptionAll);
                }, throwable -> {
                    // Only a failure posts filterDoneEvent; a success posts filteredResultEvent
                    // and leaves the processing flag alone, since applyFilter never calls
                    // setProcessing and so does not cancel other requests.
                    filterDoneEvent.setValue(null);
                });
        disposables.add(channelsRequest);
    }

    /**
     * currentPage is raised before the check, so after the first page (1) this requests page 2;
     * selectedCountry must be set, as loadSelectedCountry also requires.
     */
    public void loadNextPage() {
        currentPage++;
        if (maxPage != -1 && currentPage > maxPage) return;
        // Cancels pending requests, including an earlier page still loading, before asking for 100
        // channels of this page.
        setProcessing(true);
        Disposable result = repository.getM3uChannels(100, currentPage, String.valueOf(selectedCountry.id))
                .subscribe(model -> {
                    // The country list's page handler: a later page is shown and kept in the
                    // country's channel list (the list a channel choice reads).
                    new ResultCallback(this, 19).accept(model);
                    setProcessing(false);
                }, throwable -> {
                    setProcessing(false);
                });
        disposables.add(result);
    }

    /**
     * Continues the list loadMovies started; like loadNextSearchPage it hides the empty state
     * first, and it alone updates maxPage here, from each response's meta.
     */
    public void loadMoreMovies() {
        currentPage++;
        if (maxPage != -1 && currentPage > maxPage) {
            return;
        }
        showEmptyState.set(false);
        setProcessing(true);
        Disposable moviesRequest = RequestWrapper.wrapChannelRequest(repository, 7,
                        repository.api.getM3uVods(repository.authHeader(), 100, currentPage, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m3uResponseV2 -> {
                    loadMoreEvent.setValue(null);
                    maxPage = m3uResponseV2.meta.last_page;
                    setProcessing(false);
                    channelsResultEvent.setValue(new ArrayList<>(m3uResponseV2.data));
                }, throwable -> {
                    // A failed page posts null to movieEvent; currentPage keeps its raised value,
                    // so the next call asks for the page after it.
                    movieEvent.setValue(null);
                    setProcessing(false);
                });
        disposables.add(moviesRequest);
    }

    /**
     * Reads local channels through the ChannelRepository singleton rather than the repository
     * field; a failure posts an empty list, so localTvEvent observers get a list either way.
     */
    public void loadSettings() {
        Disposable settingsRequest = ChannelRepository.getInstance(getApplication()).loadLocalChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localChannels -> {
                    localTvEvent.setValue(localChannels);
                }, throwable -> {
                    localTvEvent.setValue(new ArrayList<>());
                });
        disposables.add(settingsRequest);
    }

    /**
     * Follows loadInternetChannels: pages of 100 with an empty country id, handed to the same list
     * handler as its first page.
     */
    public void loadNextSearchPage() {
        currentPage++;
        if (maxPage != -1 && currentPage > maxPage) return;
        showEmptyState.set(false);
        setProcessing(true);
        RequestHelper.subscribe(this, 3, repository.getM3uChannels(100, currentPage, ""),
                result -> {
                    // My channels' page handler: a later page is shown and kept in the list a
                    // channel choice reads.
                    new ListCallback(this, 3).accept(result);
                    setProcessing(false);
                }, disposables);
    }

    /**
     * Requests the news feed for two pickers: position 0 means all and sends "0", position n reads
     * entry n - 1 of countryList or, for selectedMovieIndex, of newsFilters, since those lists
     * lack that first entry. Example: selectedCountryIndex 2 sends countryList.get(1).id.
     */
    public void loadEpg() {
        String group = (selectedCountryIndex == 0) ? "0" : String.valueOf(countryList.get(selectedCountryIndex - 1).id);
        String filter = (selectedMovieIndex != 0) ? String.valueOf(newsFilters.get(selectedMovieIndex - 1).id) : "0";
        // Sets processing directly, not through setProcessing, so pending requests are not
        // cancelled.
        processing.set(true);
        RequestHelper.subscribe(this, 9, RequestWrapper.wrapRequest(repository, 13,
                                repository.api.getNewsFeed(repository.authHeader(), group, filter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                response -> {
                    newsEvent.setValue((List<NewsModel>) response);
                    processing.set(false);
                }, disposables);
    }

    public void loadCountryChannels() {
        // Position 0 sends a null country; position n sends the id of countryList entry n - 1.
        Long countryId = (selectedCountryIndex == 0) ? null : countryList.get(selectedCountryIndex - 1).id;
        RequestHelper.subscribe(this, 6, RequestWrapper.wrapRequest(repository, 12,
                                repository.api.getNewsFilters(repository.authHeader(), countryId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                response -> {
                    new ListCallback(ChannelsViewModel.this, 7).accept(response);
                }, disposables);
    }

    /**
     * Never returns null: a missing or empty stored list gives a new empty list, while a non-empty
     * one is returned as the stored object itself.
     */
    public final List<Long> getFavoriteCategoryIds() {
        CategoryIds ids = repository.prefs.getCategoryIds();
        if (ids != null) {
            List<Long> categoryIds = ids.categoryIds;
            if (categoryIds != null && !categoryIds.isEmpty()) {
                return ids.categoryIds;
            }
        }
        return new ArrayList<>();
    }

    public final void reloadSelectedCategory() {
        showEmptyState.set(false);
        setProcessing(true);
        String categoryId = "";
        String filterId = "";

        // Without a filter the category id is sent with an empty filter; with one, only the filter
        // is sent. Example: filter 5 sends category "" and filter "5".
        if (selectedCategory.filter == null) {
            categoryId = String.valueOf(selectedCategory.id);
            filterId = "";
        } else {
            filterId = String.valueOf(selectedCategory.filter);
        }
        RequestHelper.subscribe(this, 12,
                RequestWrapper.wrapChannelRequest(repository, 12, repository.api.getRadios(repository.authHeader(), categoryId, filterId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                response -> {
                    radioEvent.setValue(((ResponseRadios) response).radios);
                    setProcessing(false);
                }, disposables);
    }

    /**
     * id is a position in the category list last posted (categoriesEventField), not a category id.
     * Channels of the last search whose category_ids contain the selected id as text are posted.
     */
    public final void selectCategory(int id) {
        selectedCategory = categoriesEventField.getValue().get(id);
        List<TvChannel> list = new ArrayList<>();
        for (TvChannel channel : searchResponse.channels) {
            if (channel.category_ids.contains(String.valueOf(selectedCategory.id))) {
                list.add(channel);
            }
        }
        // selectedTab is also selectedMenu, so 2 here is the value the channelsEventField observer
        // checks: while m3u8ListsVisible is true this list does not reach channels.
        selectedTab.set(2);
        channelsEventField.setValue(new ArrayList<>(list));
    }

    /**
     * Requests the favourites list; locked channels are removed when category ids are stored, the
     * result goes to channelsResultEvent (also internetChannelName), and errors are ignored.
     */
    public void loadTvCategories(boolean refreshing) {
        disposables.add(RequestWrapper.wrapChannelRequest(repository, 3,
                        repository.api.getFavorites(repository.authHeader()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    channelsResultEvent.setValue(
                            filterLockedChannels(new ArrayList<>(response.channels)));
                    isRefreshing.set(refreshing);
                }, throwable -> {
                }));
    }

    /**
     * i is a position in the channel column's list (channels). The earlier detail request is disposed
     * so a slow response cannot overwrite the EPG of the newer channel.
     */
    public void selectChannel(int i) {
        // channels must hold a list that has position i.
        Channel channel = channels.getValue().get(i);
        selectedChannel = channel;
        long id = channel.id;
        // Stays true until the EPG response or an error arrives; doOnSuccess resets it before the
        // null check, so a response without epgs also clears it.
        isChannelSelected.set(true);

        Disposable subscription = loadSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        showEmptyState.set(false);

        // A response without epgs passes nothing on, so showEpgs is not called and the previous
        // EPG stays.
        loadSubscription = RequestWrapper.wrapLookupRequest(repository, 15,
                        repository.api.getFormattedEpgs(repository.authHeader(), id))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnSuccess(epgs -> isChannelSelected.set(false))
                .filter(epgs -> epgs.epgs != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(epgs -> {
                    showEpgs(epgs);
                }, throwable -> {
                    isChannelSelected.set(false);
                });
    }

    /**
     * i must index into epgGroups.
     */
    public void selectEpgGroup(int i) {
        selectedEpgGroupIndex = i;
        epgEventField.setValue(epgGroups.get(i));
    }

    /**
     * Positions outside the posted EPG list, or no list yet, change nothing. isFavoriteVisible is
     * true exactly when the chosen entry's description is null or empty.
     */
    public void updateEpgSelection(int i) {
        if (epgEventField.getValue() != null && i < epgEventField.getValue().size()) {
            selectedEpg = epgEventField.getValue().get(i);
            if (selectedEpg.description != null && !selectedEpg.description.isEmpty()) {
                isFavoriteVisible.set(false);
            } else {
                isFavoriteVisible.set(true);
            }
        }
    }

    /**
     * setProcessing(true) cancels pending requests; the success path sets processing directly, so
     * it cancels nothing more, then sets selectedTab to 4 and shows the result.
     */
    public void searchChannels(String key) {
        showEmptyState.set(false);
        setProcessing(true);
        List<Long> ids = getFavoriteCategoryIds();
        Disposable request = RequestWrapper.wrapLookupRequest(repository, 3,
                        repository.api.searchAll(repository.authHeader(), key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    processing.set(false);
                    selectedTab.set(4);
                    showSearchResults(response);
                }, throwable -> {
                    processing.set(false);
                });
        disposables.add(request);
    }

    /**
     * tag is sent as the only entry of channels_ids; success posts internetChannelAddedEvent and
     * failure only resets processing.
     */
    public void addInternetChannel(String tag) {
        RequestAddInternetChannels request = new RequestAddInternetChannels();
        request.channels_ids.add(tag);
        Disposable subscription = RequestWrapper.wrapChannelRequest(repository, 1,
                        repository.api.removeInternetChannels(repository.authHeader(), request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    internetChannelAddedEvent.setValue(null);
                }, throwable -> {
                    processing.set(false);
                });
        disposables.add(subscription);
    }

    /**
     * Drops pending requests first, so only this list's response is delivered. The channels found
     * go to filteredChannelsEvent.
     */
    public void loadMovieList(String filter, String sort, String search) {
        disposables.clear();
        RequestHelper.subscribe(this, 18,
                RequestWrapper.wrapRequest(repository, 1,
                                repository.api.searchInternetChannels(repository.authHeader(), filter, sort, search))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()), response -> {
                    new ListCallback(ChannelsViewModel.this, 19).accept(response);
                }, disposables);
    }

    // The members below are the names the main screen's listeners, observers and bindings use.
    // Where a name stands for a field above, it is initialised with that field, so both names
    // reach the same object.
    public ObservableInt contentState = selectedChannelIndex;
    /**
     * contentState, pageStateEvent, pageRequest and focusState are all selectedChannelIndex, which
     * showSearchResults sets to 1.
     */
    public ObservableInt pageStateEvent = selectedChannelIndex;
    public ObservableInt pageRequest = selectedChannelIndex;
    /**
     * focusedSection is pageState, the value getTimer reads.
     */
    public ObservableInt focusedSection = pageState;
    /** Key of the open menu section (the same field as selectedTab); -1 until a section is opened. */
    public ObservableInt selectedMenu = selectedTab;

    {
        // Runs in textual order after selectedTab's own initialiser, so it replaces the 0 given
        // there.
        selectedMenu.set(-1);
    }

    /**
     * screenMode, selectedMenu and selectedTab are one object.
     */
    public ObservableInt screenMode = selectedMenu;
    public ObservableInt screenType = new ObservableInt();
    public ObservableInt focusState = selectedChannelIndex;
    public ObservableInt menuState = new ObservableInt();
    /**
     * addChannelMode is countryIndex; addChannelsState and gridCount are both selectedEpgIndex.
     */
    public ObservableInt addChannelMode = countryIndex;
    public ObservableInt addChannelsState = selectedEpgIndex;
    public ObservableInt hasChannelsLoaded = new ObservableInt();
    public ObservableInt listLayoutType = new ObservableInt();
    /** pendingIndex as the phone remote's channel number (inputMode) and id (channelSelectionMode) read it. */
    public ObservableInt inputMode = pendingIndex;
    public ObservableInt channelSelectionMode = pendingIndex;
    /** How many of the by-country columns show (1 countries, 2 their channels, 3 a channel's categories). */
    public ObservableInt gridCount = addChannelsState;
    /**
     * selectedOptionKey and settingsIndexObservable both reach languageIndexField.
     */
    public ObservableField<Integer> selectedOptionKey = languageIndexField;
    public ObservableField<String> addButtonText = new ObservableField<>("");
    public ObservableField<String> searchKeyword = searchField;
    public ObservableField<String> emailObservable = emailField;
    public ObservableField<String> expireObservable = expireDateField;
    /**
     * Holds the background image address the constructor reads from preferences.
     */
    public ObservableField<String> imageUrlObservable = searchText;
    /**
     * deviceInfoField, filled from AppUtils.getDeviceInfo at the end of construction.
     */
    public ObservableField<String> macAddressObservable = deviceInfoField;
    public ObservableField<String> packageObservable = packageNameField;
    public ObservableField<Integer> settingsIndexObservable = languageIndexField;
    public ObservableField<SettingsLabels> settingsLabelsObservable = settingsLabelsField;
    /**
     * labelField, set to a fixed label in the constructor; usedDevicesObservable below shows the
     * customer's max_connections_kozmetika value.
     */
    public ObservableField<String> softwareVersionObservable = labelField;
    public ObservableField<String> usedDevicesObservable = maxConnectionsField;
    public ObservableField<String> usernameObservable = usernameField;
    /**
     * isTitleVisible and isRadioPlaying are one flag.
     */
    public ObservableBoolean isTitleVisible = isRadioPlaying;
    public ObservableBoolean addButtonVisible = new ObservableBoolean();
    public ObservableBoolean m3u8ListsVisible = new ObservableBoolean();
    public ObservableBoolean showPinInput = new ObservableBoolean();
    public ObservableBoolean contentLoading = new ObservableBoolean();
    public ObservableBoolean detailsVisible = new ObservableBoolean();
    public ObservableBoolean panelVisible = new ObservableBoolean();
    public ObservableBoolean infoVisible = new ObservableBoolean();
    public ObservableBoolean isRadioLoading = new ObservableBoolean();
    public ObservableBoolean isSearching = new ObservableBoolean();

    /** The channel column's list. */
    public SingleLiveEvent<List<Channel>> guideEvent = channels;
    /**
     * displayedChannels, channelListSource and favoritesEvent are channels as well, so a post
     * through any of them replaces the channel column's list.
     */
    public SingleLiveEvent<List<Channel>> displayedChannels = channels;
    public SingleLiveEvent<List<Channel>> channelListSource = channels;
    public SingleLiveEvent<List<Channel>> favoritesEvent = channels;
    /**
     * channelsEvent is channelsEventField, the list loadChannels and selectCategory post.
     */
    public SingleLiveEvent<List<Channel>> channelsEvent = channelsEventField;

    {
        // A list posted as channelsEvent is shown in the channel column too; MainActivity's own
        // observer of channelsEvent only moves focus to that column. While the column holds
        // Internet TV's M3U lists, the TV channels reloaded after a removal stay out of it.
        channelsEventField.observeForever(list -> {
            // Example: menu 2 with m3u8ListsVisible false still forwards the list; only menu 2
            // with it true keeps channels as it is.
            if (selectedMenu.get() != 2 || !m3u8ListsVisible.get()) {
                channels.setValue(list);
            }
        });
    }
    /** The category column's list (the list the channel loads and the category choice read). */
    public SingleLiveEvent<List<TvChannelCategory>> categories = categoriesEventField;
    /**
     * menuItems and tvCategoriesEvent are the same event, so showSearchResults' groups reach
     * observers under every name.
     */
    public SingleLiveEvent<List<TvChannelCategory>> menuItems = categories;
    public SingleLiveEvent<List<Epg>> epgList = epgEventField;
    public SingleLiveEvent<List<Epg>> selectedEpgGroupEvent = epgEventField;
    /** The message shown in place of an empty list. */
    public SingleLiveEvent<String> emptyMessage = new SingleLiveEvent<>();
    /**
     * emptyMessage, emptyMessageEvent, messageText, lockedMessage, headingEvent and heading are
     * one event: a value posted under any name reaches the observers of all of them.
     */
    public SingleLiveEvent<String> emptyMessageEvent = emptyMessage;
    public SingleLiveEvent<String> messageText = emptyMessage;
    public SingleLiveEvent<String> lockedMessage = emptyMessage;
    public SingleLiveEvent<String> headingEvent = emptyMessage;
    public SingleLiveEvent<String> heading = emptyMessage;
    public SingleLiveEvent<List<String>> guideNamesEvent = guideLabelsEvent;
    public SingleLiveEvent<List<String>> archiveChannels = guideLabelsEvent;
    public SingleLiveEvent<Integer> guideIndexEvent = guidePositionEvent;
    public SingleLiveEvent<List<CallCenterCountry>> callCenterEvent = callCenterCountriesEvent;
    public SingleLiveEvent<List<Channel>> filterChannelsEvent = filteredResultEvent;
    public SingleLiveEvent<List<String>> categoryNamesEvent = categoryNamesEventField;
    public SingleLiveEvent<List<Radio>> radioEvent = radiosEvent;
    /** Set by the constructor to localTvEvent. */
    public SingleLiveEvent<List<LocalTv>> accountInfo;
    public SingleLiveEvent<Integer> focusedItem = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> internetChannels = focusedItem;
    public SingleLiveEvent<Integer> infoBoxType = focusedItem;
    /**
     * focusedSetting and settingsEvents are errorIndexEvent, the event getTimer posts to.
     */
    public SingleLiveEvent<Integer> focusedSetting = errorIndexEvent;
    public SingleLiveEvent<Integer> settingsEvents = focusedSetting;
    public SingleLiveEvent<List<TvChannelCategory>> internetChannelUrl = epgCategoriesEvent;
    /**
     * internetChannelName is channelsResultEvent, which loadTvCategories and loadMoreMovies post.
     */
    public SingleLiveEvent<List<Channel>> internetChannelName = channelsResultEvent;
    /** The first page of a paged channel list. */
    public SingleLiveEvent<List<Channel>> versionField = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Channel>> internetChannelSaved = versionField;
    public SingleLiveEvent<List<M3uList>> internetChannelDeleted = m3uListEvent;
    public SingleLiveEvent<Float> recyclerWidth = new SingleLiveEvent<>();
    public SingleLiveEvent<Float> internetChannelEdited = recyclerWidth;
    public SingleLiveEvent<M3uChannel> internetChannelSelected = m3uChannelEvent;
    public SingleLiveEvent<Void> openAddM3u8ListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> internetCategorySelected = openAddM3u8ListEvent;
    public SingleLiveEvent<Void> openAddChannelsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> internetPlaybackError = openAddChannelsEvent;
    public SingleLiveEvent<Void> internetDialogShown = new SingleLiveEvent<>();
    /**
     * internetDialogClosed is openPlayerEvent and internetListUpdated is openDetailEvent.
     */
    public SingleLiveEvent<Void> internetDialogClosed = openPlayerEvent;
    public SingleLiveEvent<Void> internetListUpdated = openDetailEvent;
    public SingleLiveEvent<Void> customCategorySelectedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> tvChannels = customCategorySelectedEvent;
    public SingleLiveEvent<Void> homeItems = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> homeRows = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> pinEvent = homeRows;
    public SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> movieListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> logoutUser = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Channel>> loadedChannels = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Channel>> focusEvent = loadedChannels;
    public SingleLiveEvent<Void> clearSearchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> leftKeyEvent = navigateEvent;
    public SingleLiveEvent<Void> favoritesRefresh = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshAllEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> channelsReady = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> resetAddChannelFormEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> optionSelectedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Countries>> countriesListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Channel>> channelsListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Channel>> filteredListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<TvChannelCategory>> searchByCategoryEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Countries>> searchByCountryEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<String>> epgEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<TvChannelCategory>> tvCategoriesEvent = categories;
    public SingleLiveEvent<Channel> selectedChannelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Channel> radioFavoriteAddedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Channel> lockedChannelEvent = radioFavoriteAddedEvent;
    public SingleLiveEvent<Channel> radioFavoriteRemovedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Channel> favoriteChannelEvent = radioFavoriteRemovedEvent;
    public SingleLiveEvent<List<Radio>> favoriteRadiosData = new SingleLiveEvent<>();

    public List<Radio> favoriteRadios = new ArrayList<>();
    public List<TvChannel> allChannels = new ArrayList<>();
    public List<Channel> categoryChannels = new ArrayList<>();
    public List<TvChannelCategory> categoryFilterList = new ArrayList<>();
    public TvChannelCategory selectedFilterCategory = new TvChannelCategory();
    public TvChannelCategory currentCategory = new TvChannelCategory();
    public List<TvChannelCategory> categoryItems = new ArrayList<>();
    public List<Countries> countryItems = new ArrayList<>();
    public List<TvChannelCategory> searchCategories = new ArrayList<>();
    /**
     * searchCountries is countryItems.
     */
    public List<Countries> searchCountries = countryItems;
    public List<Channel> channelItems = new ArrayList<>();
    public List<Channel> countryChannels = new ArrayList<>();
    public List<Channel> internetItems = new ArrayList<>();
    public List<String> epgDates = new ArrayList<>();
    public List<List<Epg>> epgGroups = new ArrayList<>();
    /** The EPG column's days (groups) and the entries of the chosen one. */
    public List<List<Epg>> groupList = epgGroups;
    /**
     * groupChannels is epgEventField, which selectEpgGroup fills from epgGroups.
     */
    public SingleLiveEvent<List<Epg>> groupChannels = epgEventField;
    public List<Radio> radioList = new ArrayList<>();
    public List<Channel> internetChannelList = new ArrayList<>();
    public List<Movie> movieList = new ArrayList<>();
    public List<Countries> newsCountries = new ArrayList<>();
    public List<PlayerGuide> playerGuideList = new ArrayList<>();
    /**
     * Replaced with a copy of each applyFilter result.
     */
    public List<Channel> lockedList = new ArrayList<>();
    public int visibleCount;
    public int categoryPageIndex;
    public int pageIndex;
    public int focusedItemIndex = -1;
    public int selectedChannelPosition;
    public int selectedItemPosition;
    public int scrollDirection;
    public boolean forceReload;
    public boolean isInitialized;
    public boolean isBuffering;
    public Runnable pendingLoad;
    public Runnable onUnlockAction;
    public Runnable retryAction;
    public Disposable pendingRequest;
    /**
     * Initialised after super(application) has run, so getApplication() returns the application
     * here.
     */
    public Resources resources = getApplication().getResources();

    /**
     * Passes each Retrofit response through repository.parseResponse, runs the call on the io
     * scheduler and delivers on the main thread; several methods below use it instead of
     * RequestWrapper.
     */
    private <T> Single<T> request(Single<Response<T>> call) {
        return call.flatMap(repository::parseResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final List<Long> getLockedCategoryIds() {
        return getFavoriteCategoryIds();
    }

    /**
     * setLoading and showProgress are other names for setProcessing, including its clearing of
     * pending requests.
     */
    public void setLoading(boolean active) {
        setProcessing(active);
    }

    public void showProgress(boolean active) {
        setProcessing(active);
    }

    /**
     * assignCategory and toggleAll both toggle the channel's favourite state; the category is
     * passed on unchanged.
     */
    public void assignCategory(Channel channel, TvChannelCategory category) {
        toggleFavorite(channel, category);
    }

    public void toggleAll(Channel channel, TvChannelCategory category) {
        toggleFavorite(channel, category);
    }

    /**
     * addChannelToCategory and addCategory both add through the three-argument
     * loadCategoryChannels; removeChannelFromCategory and removeCategory both remove through
     * loadCategoryMovies.
     */
    public void addChannelToCategory(long channelId, long categoryId, TvChannelCategory category) {
        loadCategoryChannels(channelId, categoryId, category);
    }

    public void addCategory(long channelId, long categoryId, TvChannelCategory category) {
        loadCategoryChannels(channelId, categoryId, category);
    }

    public void removeChannelFromCategory(long channelId, long categoryId, TvChannelCategory category) {
        loadCategoryMovies(channelId, categoryId, category);
    }

    public void removeCategory(long channelId, long categoryId, TvChannelCategory category) {
        loadCategoryMovies(channelId, categoryId, category);
    }

    /** Runs the category selection that waited for the PIN. */
    public void onDelayedPosition(int position) {
        selectCategory(position);
    }

    /** A day picked in the EPG day column. */
    public void onListItemSelected(int position) {
        selectEpgGroup(position);
    }

    /** An entry picked in the EPG column. */
    public void onMenuItemSelected(int position) {
        updateEpgSelection(position);
    }

    /** The local TV channel list of the account section. */
    public void loadUserInfo() {
        loadSettings();
    }

    /** Loads the user: its PIN and locked categories are kept on the device, its fields shown. */
    public void loadUser(boolean refresh) {
        disposables.add(request(repository.api.getUser(repository.authHeader()))
                .subscribe(new UserSuccessConsumer(this, refresh), error -> handleError(error, false)));
    }

    /**
     * Same as the no-argument loadCategoryChannels, which loads radios.
     */
    public void loadChannelMovies() {
        loadCategoryChannels();
    }

    /** Loads the radio stations of the selected radio category. */
    public void loadCategoryChannels() {
        setProcessing(true);
        // Same choice as reloadSelectedCategory: with a null filter, category id 12 gives category
        // "12" and filter ""; otherwise category "" and the filter's text.
        String category = selectedCategory.filter == null ? String.valueOf(selectedCategory.id) : "";
        String filter = selectedCategory.filter == null ? "" : String.valueOf(selectedCategory.filter);
        disposables.add(request(repository.api.getRadios(repository.authHeader(), category, filter))
                .subscribe(new ListCallback(this, 13), new ListCallback(this, 14)));
    }

    /** Loads the first page of the internet channels; later pages come through loadNextSearchPage. */
    public void loadInternetChannels() {
        setProcessing(true);
        // Paging restarts at page 1 with an unknown last page, so the first loadNextSearchPage
        // call asks for page 2; channelList is emptied before the new first page arrives.
        currentPage = 1;
        maxPage = -1;
        channelList.clear();
        disposables.add(request(repository.api.getM3uChannels(repository.authHeader(), 100, currentPage, null))
                .subscribe(new ListCallback(this, 3), new ListCallback(this, 4)));
    }

    /** Loads the first page of the movies of the M3U lists. */
    public void loadMovies() {
        setProcessing(true);
        // Resets the same shared counters, so loadMoreMovies then continues with page 2; starting
        // another paged list in between resets them for that list.
        currentPage = 1;
        maxPage = -1;
        channelList.clear();
        disposables.add(request(repository.api.getM3uVods(repository.authHeader(), 100, currentPage, null))
                .subscribe(new MainResponseHandler(this, 7), new MainResponseHandler(this, 8)));
    }

    public void refreshM3uLists(boolean showProgress) {
        // Only with showProgress true are pending requests cancelled; otherwise the reload runs
        // alongside them.
        if (showProgress) {
            setProcessing(true);
        }
        disposables.add(request(repository.api.getM3uLists(repository.authHeader()))
                .subscribe(new MainResponseHandler(this, 13), new ListCallback(this, 17)));
    }

    /** Loads the categories of the internet channel picked in the list. */
    public void refreshSelection() {
        // selectedItemPosition is copied into channelIndex before the request and must be a valid
        // index into channelList.
        channelIndex = selectedItemPosition;
        disposables.add(repository.getChannelCategories(channelList.get(channelIndex).id)
                .subscribe(new MainResponseHandler(this, 12), new MainResponseHandler(this, 14)));
    }

    /** Loads the background images offered in the settings. */
    public void prepareOption() {
        disposables.add(request(repository.api.getBackgroundImages(repository.authHeader()))
                .subscribe(new ResultCallback(this, 15), new ResultCallback(this, 14)));
    }

    /** Plays the channel at position of the channel column. */
    public void playChannel(int position) {
        // Takes a copy of the channel column's list, replacing channelItems; after
        // loadSelectedCountry this means channelItems no longer refers to countryChannels.
        // channels must hold a list that has position.
        channelItems = new ArrayList<>(channels.getValue());
        objectEvent.setValue(channelItems.get(position));
    }

    /** Tells the screen that a favourite changed. */
    public void refresh() {
        favoritesChangedEvent.setValue(null);
    }

    /** Uploads the M3U list typed in AddM3u8Fragment: address lastRequestedSort, name lastRequestedFilter. */
    public void saveM3uList() {
        setProcessing(true);
        disposables.add(request(repository.api.uploadM3uList(repository.authHeader(), lastRequestedSort.get(), lastRequestedFilter.get()))
                .subscribe(new ListCallback(this, 21), new ListCallback(this, 20)));
    }

    /** Loads the news countries; the filters and the feed of the chosen country follow. */
    public void loadNews() {
        // Sets processing directly, so requests already running are not cancelled.
        processing.set(true);
        disposables.add(request(repository.api.getNewsCountries(repository.authHeader()))
                .subscribe(new ListCallback(this, 6), new ListCallback(this, 5)));
    }

    /** Shows the EPG of the selected channel: its days and the entries of the chosen day. */
    public void showEpgs(ResponseEpgs epgs) {
        new MainResponseHandler(this, 0).apply(epgs);
        // epgDates is set to the filterValues list object itself, not a copy, between the two
        // handler calls.
        epgDates = filterValues;
        new ResultCallback(this, 11).accept(epgs);
    }

    /**
     * Shows a search result: the first column lists the channels, radios and movies found
     * (keys 1-3) and then the categories found.
     */
    public void showSearchResults(ResponseSearch response) {
        // languageObservable must hold a language. Example: a response with two categories gives
        // five entries, the fixed groups at positions 0 to 2 and the found categories at 3 and 4,
        // so selectCategory(3) picks the first found category.
        processing.set(false);
        searchResponse = response;
        Language language = languageObservable.get();
        List<TvChannelCategory> groups = new ArrayList<>();
        groups.add(new TvChannelCategory(language.search.tv, R.drawable.ic_all, 1));
        groups.add(new TvChannelCategory(language.search.radio, R.drawable.ic_all, 2));
        groups.add(new TvChannelCategory(language.menu.movies, R.drawable.ic_all, 3));
        if (response.categories != null) {
            groups.addAll(response.categories);
        }
        categories.setValue(groups);
        selectedChannelIndex.set(1);
    }

    /** Loads the first page of the channels of selectedCountry; later pages come through loadNextPage. */
    public void loadSelectedCountry() {
        // selectedCountry must be set; paging restarts at 1, and countryChannels, now
        // channelItems, is emptied before the first page arrives, so a previous country's channels
        // do not remain.
        setProcessing(true);
        currentPage = 1;
        maxPage = -1;
        // The pages received collect in the country's channel list (the list a channel choice reads).
        channelItems = countryChannels;
        channelItems.clear();
        disposables.add(repository.getM3uChannels(100, currentPage, String.valueOf(selectedCountry.id))
                .subscribe(new ResultCallback(this, 19), new ResultCallback(this, 18)));
    }
}
