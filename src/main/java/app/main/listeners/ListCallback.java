/*
 * Routes the results and errors of asynchronous requests into a HomeViewModel through one RxJava
 * Consumer class, where the id given at construction picks the branch in accept. Success branches
 * cast the value to the expected response type and copy its data into view-model fields. They then
 * publish it through events and observable state, and most end by clearing processing. Error ids,
 * and any id without its own case, pass the value to handleError as a Throwable with true. An
 * instance must therefore be created with an id whose branch matches the type its stream delivers,
 * or the cast fails.
 */
package app.main.listeners;

import androidx.databinding.ObservableField;

import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.NewsFilter;
import com.obrizo.tv.models.model.PlayerGuide;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.response.ResponseFavorites;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseInternetChannelsSearch;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseM3uLists;
import com.obrizo.tv.models.response.ResponseRadios;
import com.obrizo.tv.models.response.ResponseRegisterInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListCallback implements Consumer {
  /**
   * The id is fixed per instance and decides both the branch and the type each value is expected
   * to have.
   */
  public final int id;
  
  public final HomeViewModel viewModel;
  
  public ListCallback(HomeViewModel viewModel, int id) {
    this.id = id;
    this.viewModel = viewModel;
  }

  /**
   * This constructor casts and delegates, so the argument must be a HomeViewModel at runtime.
   */
  public ListCallback(ChannelsViewModel viewModel, int id) {
    this((HomeViewModel) viewModel, id);
  }
  
  @Override
  public final void accept(Object value) {
    switch (this.id) {
      default:
        // Ids without a case of their own are handled as error callbacks.
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 21: {
        HomeViewModel homeViewModel = this.viewModel;
        ResponseM3uLists lists = (ResponseM3uLists)value;
        ObservableField sortField = homeViewModel.lastRequestedSort;
        if ("https://" != sortField.get()) {
          sortField.set("https://");
        } 
        ObservableField filterField = homeViewModel.lastRequestedFilter;
        if ("" != filterField.get()) {
          filterField.set("");
        } 
        homeViewModel.infoBoxMessage.set(homeViewModel.languageObservable.get().guide.internet_channels.add_m3u8_list.success_msg);
        homeViewModel.openDetailEvent.setValue(null);
        homeViewModel.processing.set(false);
        // The lists are reloaded last, after the form state and the processing flag are reset.
        homeViewModel.refreshM3uLists(false);
        return;
      }
      case 20:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 19:
        // The channels are copied into a new list, so the event gets a list separate from the
        // response.
        this.viewModel.filteredChannelsEvent.setValue(new ArrayList<>(((ResponseInternetChannelsSearch)value).channels));
        this.viewModel.processing.set(false);
        return;
      case 18:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 17:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 16: {
        HomeViewModel homeViewModel = this.viewModel;
        ResponseInternetCategories categories = (ResponseInternetCategories)value;
        Objects.requireNonNull(homeViewModel);
        // A null or empty country list is replaced by a new empty list, so observers never receive
        // null.
        if (categories.countries != null && !categories.countries.isEmpty()) {
          homeViewModel.countriesListEvent.setValue(categories.countries);
        } else {
          homeViewModel.countriesListEvent.setValue(new ArrayList());
        } 
        homeViewModel.addChannelsState.set(1);
        homeViewModel.processing.set(false);
        return;
      }
      case 15: {
        HomeViewModel homeViewModel = this.viewModel;
        List list = (List)value;
        Objects.requireNonNull(homeViewModel);
        // A null or empty guide list leaves playerGuideList untouched and sets contentState to 1;
        // a non-empty list replaces it and sets 2.
        if (list != null && !list.isEmpty()) {
          homeViewModel.playerGuideList = list;
          SingleLiveEvent singleLiveEvent = homeViewModel.guideNamesEvent;
          // Numbered guide titles, starting at 1
          ArrayList names = new ArrayList();
          Iterator iterator = homeViewModel.playerGuideList.iterator();
          int number = 1;
          while (iterator.hasNext()) {
            // For guides named "News" and "Sport" this yields "1. News" and "2. Sport".
            names.add(number + ". " + ((PlayerGuide)iterator.next()).name);
            number++;
          } 
          singleLiveEvent.setValue(names);
          homeViewModel.contentState.set(2);
        } else {
          homeViewModel.contentState.set(1);
        } 
        homeViewModel.processing.set(false);
        return;
      }
      case 14:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 13: {
        HomeViewModel homeViewModel = this.viewModel;
        ResponseRadios response = (ResponseRadios)value;
        Objects.requireNonNull(homeViewModel);
        // Each radio's observable isFavorite is synced from its plain favorite flag before
        // publishing; an empty list publishes nothing, yet contentState is still set to 1.
        if (response.radios.size() > 0) {
          Iterator<Radio> iterator = response.radios.iterator();
          while (iterator.hasNext()) {
            Channel channel = iterator.next();
            channel.isFavorite.set(channel.favorite);
          } 
          homeViewModel.radioEvent.setValue(response.radios);
        } 
        homeViewModel.contentState.set(1);
        homeViewModel.processing.set(false);
        return;
      }
      case 12:
        // Only the call-center phones are published, and processing is left as it was.
        this.viewModel.callCenterEvent.setValue(((ResponseRegisterInfo)value).call_center_phones);
        return;
      case 11: {
        HomeViewModel homeViewModel = this.viewModel;
        List list = (List)value;
        homeViewModel.newsEvent.setValue(list);
        homeViewModel.processing.set(false);
        return;
      }
      case 10:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 9: {
        HomeViewModel homeViewModel = this.viewModel;
        ResponseFavorites favorites = (ResponseFavorites)value;
        Objects.requireNonNull(homeViewModel);
        // All three favorite lists are stored, but only the internet channels, filtered by
        // filterLockedChannels on a copy, reach favoritesEvent; the radios only get their
        // isFavorite flags synced here.
        homeViewModel.radioList = favorites.radios;
        homeViewModel.internetChannelList = homeViewModel.filterLockedChannels(new ArrayList<>(favorites.channels));
        homeViewModel.movieList = favorites.vods;
        ArrayList<Channel> arrayList = new ArrayList<>();
        Iterator<Radio> iterator = homeViewModel.radioList.iterator();
        while (iterator.hasNext()) {
          Channel channel = iterator.next();
          channel.isFavorite.set(channel.favorite);
        } 
        arrayList.addAll(homeViewModel.internetChannelList);
        // When no internet channels remain, the empty-state message is shown even if radios or
        // vods are present.
        if (arrayList.isEmpty()) {
          homeViewModel.contentState.set(1);
          homeViewModel.showEmptyState.set(true);
          homeViewModel.emptyMessageEvent.setValue(homeViewModel.languageObservable.get().favorites.no_tv_channels);
        } else {
          homeViewModel.contentState.set(2);
          homeViewModel.favoritesEvent.setValue(arrayList);
        } 
        homeViewModel.processing.set(false);
        return;
      }
      case 8:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 7: {
        HomeViewModel homeViewModel = this.viewModel;
        List list = (List)value;
        Objects.requireNonNull(homeViewModel);
        ArrayList arrayList = new ArrayList();
        // The localized label comes first, so the display list is one longer than newsFilters:
        // label "Filter" with filters A and B gives ["Filter", "A", "B"], and the filter at index
        // i of newsFilters sits at display index i + 1.
        arrayList.add(homeViewModel.languageObservable.get().news.news_filter_label);
        homeViewModel.newsFilters = list;
        ArrayList names = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
          names.add(((NewsFilter)iterator.next()).name); 
        arrayList.addAll(names);
        homeViewModel.searchResultsEvent.setValue(arrayList);
        // The index is reset before loadEpg runs, so the next load starts from the first entry.
        homeViewModel.selectedMovieIndex = 0;
        homeViewModel.loadEpg();
        return;
      }
      case 6: {
        HomeViewModel homeViewModel = this.viewModel;
        List list = (List)value;
        Objects.requireNonNull(homeViewModel);
        ArrayList arrayList = new ArrayList();
        // This uses the same layout as the news filters: the country label first, then each
        // country name, shifted by one against newsCountries.
        arrayList.add(homeViewModel.languageObservable.get().news.country_filter_label);
        homeViewModel.newsCountries = list;
        ArrayList names = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
          names.add(((Countries)iterator.next()).name); 
        arrayList.addAll(names);
        homeViewModel.epgEvent.setValue(arrayList);
        // Country channels are loaded only after the country names have been published.
        homeViewModel.loadCountryChannels();
        return;
      }
      case 5:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 4:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 3: {
        HomeViewModel homeViewModel = this.viewModel;
        ResponseM3uChannels response = (ResponseM3uChannels)value;
        Objects.requireNonNull(homeViewModel);
        ArrayList<Channel> arrayList = new ArrayList<>(response.data);
        for (Channel channel : arrayList) {
          channel.isFavorite.set(channel.favorite);
        } 
        // Page 1 replaces the shown list through versionField or shows the empty state; later
        // pages go to channelsResultEvent as a separate copy, so with currentPage 2 and 20
        // channels the 20 are sent as a new page.
        if (homeViewModel.currentPage != 1) {
          homeViewModel.channelsResultEvent.setValue(new ArrayList<>(arrayList));
        } else if (arrayList.size() > 0) {
          homeViewModel.versionField.setValue(arrayList);
          homeViewModel.contentState.set(2);
        } else {
          homeViewModel.emptyMessageEvent.setValue(homeViewModel.languageObservable.get().internet_channels.channels.no_channels_msg);
          homeViewModel.showEmptyState.set(true);
          homeViewModel.selectedChannelEvent.setValue(null);
          homeViewModel.contentState.set(1);
        } 
        // channelList keeps accumulating across pages, and nothing here clears it, even on page 1.
        homeViewModel.channelList.addAll(new ArrayList<>(arrayList));
        // maxPage is refreshed from each response's meta.last_page.
        homeViewModel.maxPage = response.meta.last_page;
        homeViewModel.processing.set(false);
        return;
      }
      case 2:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 1: {
        HomeViewModel homeViewModel = this.viewModel;
        Throwable error = (Throwable)value;
        // This error branch does not call handleError; it only switches localTvState on and
        // ignores the Throwable.
        homeViewModel.localTvState.set(true);
        return;
      }
      case 0:
        this.viewModel.handleError((Throwable)value, true);
        return;
    } 
  }
}
