/*
 * Like ListCallback, a single RxJava Consumer whose fixed id chooses how an incoming value updates
 * a HomeViewModel. Success ids cast the value to a response, store or publish its data and set
 * state flags. Other ids pass it to handleError as a Throwable. The branches cover paged channel
 * results, the add-channels categories, guides, EPG dates, TV categories, a reset after adding
 * channels, and the app language.
 */
package app.main.listeners;

import androidx.databinding.ObservableField;

import app.base.AppViewModel;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseBase;
import com.obrizo.tv.models.response.ResponseEpgs;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseM3uChannels;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ResultCallback implements Consumer {
  public final int id;
  
  public final HomeViewModel viewModel;
  
  public ResultCallback(HomeViewModel viewModel, int id) {
    this.id = id;
    this.viewModel = viewModel;
  }

  /**
   * This constructor casts and delegates, so the argument must be a HomeViewModel at runtime.
   */
  public ResultCallback(ChannelsViewModel viewModel, int id) {
    this((HomeViewModel) viewModel, id);
  }
  
  @Override
  public final void accept(Object value) {
    switch (this.id) {
      default:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 19: {
        HomeViewModel homeViewModel = this.viewModel;
        ResponseM3uChannels response = (ResponseM3uChannels)value;
        Objects.requireNonNull(homeViewModel);
        ArrayList<Channel> channels = new ArrayList<>(response.data);
        for (Channel channel : channels) {
          channel.isFavorite.set(channel.favorite);
        } 
        // Pages after the first go to filteredListEvent; page 1 replaces channelsListEvent and
        // sets addChannelsState to 2 when channels arrived and to 1 when none did.
        if (homeViewModel.currentPage != 1) {
          homeViewModel.filteredListEvent.setValue(new ArrayList<>(channels));
        } else if (channels.size() > 0) {
          homeViewModel.channelsListEvent.setValue(channels);
          homeViewModel.addChannelsState.set(2);
        } else {
          // An empty first page still publishes an empty list, so the previously shown channels
          // are replaced.
          homeViewModel.channelsListEvent.setValue(new ArrayList<>());
          homeViewModel.addChannelsState.set(1);
        } 
        // channelItems accumulates every page, and maxPage follows meta.last_page.
        homeViewModel.channelItems.addAll(new ArrayList<>(channels));
        homeViewModel.maxPage = response.meta.last_page;
        homeViewModel.processing.set(false);
        return;
      }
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
        // Fixed browse categories: by country, by genre, by name
        TvChannelCategory countryCategory = new TvChannelCategory();
        countryCategory.category_name = homeViewModel.languageObservable.get().internet_channels.add_channels.by_country_label;
        // The ids 0, 1 and 2 match each fixed category's position in the list built below.
        countryCategory.id = 0L;
        TvChannelCategory genreCategory = new TvChannelCategory();
        genreCategory.category_name = homeViewModel.languageObservable.get().internet_channels.add_channels.by_genre_label;
        genreCategory.id = 1L;
        TvChannelCategory nameCategory = new TvChannelCategory();
        nameCategory.category_name = homeViewModel.languageObservable.get().internet_channels.add_channels.by_name_label;
        nameCategory.id = 2L;
        ArrayList<TvChannelCategory> arrayList = new ArrayList<>();
        arrayList.add(countryCategory);
        arrayList.add(genreCategory);
        arrayList.add(nameCategory);
        homeViewModel.categoriesEvent.setValue(arrayList);
        // categoryItems is replaced, and countryItems is cleared before it is refilled, so repeated
        // loads do not accumulate countries.
        homeViewModel.categoryItems = categories.categories;
        homeViewModel.countryItems.clear();
        homeViewModel.countryItems.addAll(categories.countries);
        homeViewModel.processing.set(false);
        return;
      }
      case 15:
        // Guides are published as received, and processing is left unchanged.
        this.viewModel.guidesEvent.setValue((List)value);
        return;
      case 14:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 13:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 12:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 11: {
        HomeViewModel homeViewModel = this.viewModel;
        // The response body is not read; this branch publishes the epgDates and epgGroups the view
        // model already holds.
        ResponseEpgs epgs = (ResponseEpgs)value;
        List<String> epgDates = homeViewModel.epgDates;
        if (epgDates != null && !epgDates.isEmpty()) {
          // postValue queues delivery to the main thread, unlike the setValue calls elsewhere;
          // selectedEpgGroupIndex must be a valid index into epgGroups, or get throws.
          homeViewModel.epgDatesEvent.postValue(homeViewModel.epgDates);
          homeViewModel.selectedEpgGroupEvent.postValue(homeViewModel.epgGroups.get(homeViewModel.selectedEpgGroupIndex));
          homeViewModel.contentState.set(4);
        } else {
          homeViewModel.emptyMessageEvent.setValue(homeViewModel.languageObservable.get().no_epgs);
          homeViewModel.showEmptyState.set(true);
          homeViewModel.contentState.set(2);
        } 
        // This flag is cleared on both paths.
        homeViewModel.isChannelSelected.set(false);
        return;
      }
      case 10:
        // This is the only error branch that passes false to handleError.
        this.viewModel.handleError((Throwable)value, false);
        return;
      case 9:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 8: {
        HomeViewModel homeViewModel = this.viewModel;
        List list = (List)value;
        Objects.requireNonNull(homeViewModel);
        if (list != null && !list.isEmpty()) {
          // The first category becomes selected by default; a null or empty list sets contentState
          // to 0 and keeps the previous selection.
          homeViewModel.selectedCategoryIndex = 0;
          homeViewModel.selectedCategory = (TvChannelCategory)list.get(0);
          homeViewModel.tvCategoriesEvent.setValue(list);
          homeViewModel.contentState.set(1);
        } else {
          homeViewModel.contentState.set(0);
        } 
        return;
      }
      case 7:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 6:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 5:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 4:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 3:
        this.viewModel.handleError((Throwable)value, true);
        return;
      case 2: {
        HomeViewModel homeViewModel = this.viewModel;
        // The response is not read; this branch only resets the sort and filter fields and shows
        // the success message.
        ResponseBase response = (ResponseBase)value;
        ObservableField sortField = homeViewModel.lastRequestedSort;
        // This compares by reference. set() notifies observers only when a different instance is
        // stored.
        if ("" != sortField.get()) {
          sortField.set("");
        } 
        ObservableField filterField = homeViewModel.lastRequestedFilter;
        if ("" != filterField.get()) {
          filterField.set("");
        } 
        homeViewModel.infoBoxMessage.set(homeViewModel.languageObservable.get().guide.internet_channels.add_channels.success_msg);
        return;
      }
      case 1: {
        AppViewModel appViewModel = this.viewModel;
        Language language = (Language)value;
        ObservableField languageObservable = appViewModel.languageObservable;
        // The observable is set only when the language is a different instance, but the language
        // is saved to storage every time.
        if (language != languageObservable.get()) {
          languageObservable.set(language);
        } 
        appViewModel.repository.storage.saveLanguage(language);
        return;
      }
      case 0:
        this.viewModel.handleError((Throwable)value, true);
        return;
    } 
  }
}
