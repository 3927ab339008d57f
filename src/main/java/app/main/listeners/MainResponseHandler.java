/*
 * Handles results from the home and channels view model's RxJava calls. apply turns an EPG
 * response into date labels and per-day programme groups, and picks today's section and its
 * running programme. test matches a Language against the current one, and accept reacts to loaded
 * data or errors according to kind. Success branches write into observable fields and single live
 * events that the UI observes, while error branches pass the Throwable to handleError, with false
 * only for kind 0. Kind 10 and any undefined kind fall to the default branch, which treats the
 * value as a Throwable and reports it with true.
 */
package app.main.listeners;

import android.util.Log;

import app.base.AppViewModel;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseEpgs;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseM3uLists;
import com.iliria.tv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.single.SingleJust;

/**
 * One class serves several callbacks. The kind field picks the branch in accept, while apply and
 * test ignore it.
 */
public final class MainResponseHandler implements Consumer, Predicate, Function {
    /**
     * Fixed for the handler's lifetime and read only by accept.
     */
    public final int kind;
    public final HomeViewModel viewModel;

    public MainResponseHandler(HomeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public MainResponseHandler(ChannelsViewModel viewModel, int kind) {
        this((HomeViewModel) viewModel, kind);
    }

    @Override // Function
    public final Object apply(Object obj) {
        HomeViewModel homeViewModel = this.viewModel;
        ResponseEpgs responseEpgs = (ResponseEpgs) obj;
        Objects.requireNonNull(homeViewModel);
        // filterValues is replaced even when the response has no sections. An empty response
        // therefore leaves no date labels, while epgGroups and the selection indexes keep their
        // previous values.
        homeViewModel.filterValues = new ArrayList();
        List<ResponseEpgs.EpgSection> list = responseEpgs.epgs;
        if (list != null && !list.isEmpty()) {
            // Defaults before the scan: first section and first programme, with epgPage staying -1
            // when no section date matches today.
            homeViewModel.selectedEpgGroupIndex = 0;
            homeViewModel.lastRequestedPage = 0;
            homeViewModel.epgPage = -1;
            homeViewModel.epgGroups.clear();
            for (int i = 0; i < responseEpgs.epgs.size(); i++) {
                String epgDate = responseEpgs.epgs.get(i).date;
                // Each date arrives as year-month-day and is reformatted to day.month. for
                // display; if parsing fails, the raw string is kept and the stack trace printed.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.", Locale.getDefault());
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    epgDate = simpleDateFormat.format(simpleDateFormat2.parse(epgDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd.MM.", Locale.getDefault());
                Date parsedDate = new Date();
                try {
                    // The label is parsed back without a year, so only day and month are compared.
                    // If this parse fails, parsedDate keeps the current time and the section is
                    // treated as today.
                    parsedDate = dayMonthFormat.parse(epgDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsedDate);
                // the section belongs to today when day of month and month match the current date
                if (calendar.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        && calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {
                    homeViewModel.selectedEpgGroupIndex = i;
                    homeViewModel.epgPage = i;
                    // Every programme of today's section with a percent from 1 to 100 overwrites
                    // the selection, so the last such programme wins. It becomes both selectedEpg
                    // and the selected channel's current_epg.
                    for (int i2 = 0; i2 < responseEpgs.epgs.get(i).epgs.size(); i2++) {
                        int percent = responseEpgs.epgs.get(i).epgs.get(i2).getPercent();
                        if (percent > 0 && percent <= 100) {
                            homeViewModel.lastRequestedPage = i2;
                            homeViewModel.selectedEpg = responseEpgs.epgs.get(i).epgs.get(homeViewModel.lastRequestedPage);
                            homeViewModel.selectedChannel.current_epg = responseEpgs.epgs.get(i).epgs.get(homeViewModel.lastRequestedPage);
                        }
                    }
                }
                // Labels and groups are appended in the same order, so filterValues index i names
                // epgGroups index i.
                homeViewModel.filterValues.add(epgDate);
                homeViewModel.epgGroups.add(responseEpgs.epgs.get(i).epgs);
            }
        }
        // SingleJust emits the response unchanged, so the chain continues with the same object
        // after the view model has been updated.
        return new SingleJust<>(responseEpgs);
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        AppViewModel appViewModel = this.viewModel;
        Language language = (Language) obj;
        Objects.requireNonNull(appViewModel);
        // Matches by id only; requires languageObservable to hold a language.
        return language.id == appViewModel.languageObservable.get().id;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // Drawable ids for the favourite rows built in kinds 3 and 12: the plain icon and the red
        // one.
        Integer favoriteRedIcon = Integer.valueOf (R.drawable.ic_favorites_red);
        Integer favoriteIcon = R.drawable.ic_favorite;
        switch (this.kind) {
            case 0:
                // Kind 0 is the only error branch that passes false to handleError.
                this.viewModel.handleError((Throwable) obj, false);
                return;
            case 1:
                HomeViewModel homeViewModel = this.viewModel;
                ArrayList arrayList = (ArrayList) obj;
                Objects.requireNonNull(homeViewModel);
                Log.d("**com.example**", "channelsGet testtt " + arrayList.size());
                // An empty list selects index 0 and turns on the local TV empty state. Otherwise
                // index 1 is selected, the list is posted to localTvEvent and the empty state is
                // cleared.
                if (arrayList.size() == 0) {
                    homeViewModel.selectedChannelIndex.set(0);
                    homeViewModel.localTvState.set(true);
                    return;
                }
                homeViewModel.selectedChannelIndex.set(1);
                homeViewModel.localTvEvent.setValue(arrayList);
                homeViewModel.localTvState.set(false);
                return;
            case 2:
            default:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 3:
                HomeViewModel homeViewModel2 = this.viewModel;
                List<TvChannelCategory> list = (List) obj;
                Objects.requireNonNull(homeViewModel2);
                // Prepends a Favourite row whose checked state mirrors the favorite flag of the
                // channelItems entry at visibleCount, so the posted category list opens with it at
                // position 0.
                TvChannelCategory tvChannelCategory = new TvChannelCategory();
                tvChannelCategory.category_name = homeViewModel2.languageObservable.get().internet_channels.channels.favorite;
                tvChannelCategory.is_added = homeViewModel2.channelItems.get(homeViewModel2.visibleCount).favorite;
                tvChannelCategory.checkBoxChecked.set(homeViewModel2.channelItems.get(homeViewModel2.visibleCount).favorite);
                tvChannelCategory.internetCategoryDrawableId = favoriteIcon;
                tvChannelCategory.internetCategoryFavoriteDrawableId = favoriteRedIcon;
                list.add(0, tvChannelCategory);
                homeViewModel2.categoryListEvent.setValue(list);
                homeViewModel2.selectedEpgIndex.set(3);
                return;
            case 4:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 5:
                HomeViewModel homeViewModel3 = this.viewModel;
                List<TvChannelCategory> list2 = (List) obj;
                Objects.requireNonNull(homeViewModel3);
                // A null or empty category list posts nothing, leaving the previous filter list
                // and selection in place.
                if (list2 == null || list2.size() <= 0) {
                    return;
                }
                // Fixed entries use reserved ids: All 0, Catchup 2147483647, local PiP 2147483646,
                // Favorites 2147483645. After the inserts the order is All, Favorites, server
                // categories, Catchup, then PiP only when the device supports it. Example: two
                // server categories give five entries, or six with PiP.
                TvChannelCategory tvChannelCategory2 = new TvChannelCategory(homeViewModel3.languageObservable.get().home.categories_all, R.drawable.ic_all, 0L);
                TvChannelCategory tvChannelCategory3 = new TvChannelCategory(homeViewModel3.languageObservable.get().menu.catchup, R.drawable.ic_all, 2147483647L);
                TvChannelCategory tvChannelCategory4 = new TvChannelCategory(homeViewModel3.languageObservable.get().menu.local_pip, R.drawable.ic_pip, 2147483646L);
                list2.add(0, new TvChannelCategory(homeViewModel3.languageObservable.get().menu.favorites, R.drawable.ic_favorite, 2147483645L));
                list2.add(0, tvChannelCategory2);
                list2.add(tvChannelCategory3);
                if (AppUtils.hasPictureInPicture(homeViewModel3.getApplication())) {
                    list2.add(tvChannelCategory4);
                }
                homeViewModel3.categoryFilterList = list2;
                // The All entry becomes the selected filter, and the category names are posted in
                // the same order as categoryFilterList.
                homeViewModel3.selectedFilterCategory = tvChannelCategory2;
                SingleLiveEvent singleLiveEvent = homeViewModel3.categoryNamesEvent;
                ArrayList arrayList2 = new ArrayList();
                for (TvChannelCategory tvChannelCategory5 : list2) {
                    arrayList2.add(tvChannelCategory5.category_name);
                }
                singleLiveEvent.setValue(arrayList2);
                return;
            case 6:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 7:
                HomeViewModel homeViewModel4 = this.viewModel;
                ResponseM3uChannels responseM3uChannels = (ResponseM3uChannels) obj;
                Objects.requireNonNull(homeViewModel4);
                // Each channel's observable isFavorite is seeded from its plain favorite flag so
                // bound views show the current state.
                ArrayList<Channel> arrayList3 = new ArrayList<>(responseM3uChannels.data);
                Iterator<Channel> it = arrayList3.iterator();
                while (it.hasNext()) {
                    Channel next = it.next();
                    next.isFavorite.set(next.favorite);
                }
                // Page 1 fills the screen through versionField or shows the no-movies empty state;
                // later pages post only their batch through channelsResultEvent. Every page is
                // still appended to channelList, maxPage is taken from meta.last_page and
                // processing is cleared.
                if (homeViewModel4.currentPage != 1) {
                    homeViewModel4.channelsResultEvent.setValue(new ArrayList(arrayList3));
                } else if (arrayList3.size() > 0) {
                    homeViewModel4.versionField.setValue(arrayList3);
                    homeViewModel4.selectedChannelIndex.set(2);
                } else {
                    homeViewModel4.emptyMessage.setValue(homeViewModel4.languageObservable.get().internet_channels.movies.no_movies_label);
                    homeViewModel4.showEmptyState.set(true);
                    homeViewModel4.showErrorEvent.setValue(null);
                    homeViewModel4.selectedChannelIndex.set(1);
                }
                homeViewModel4.channelList.addAll(new ArrayList(arrayList3));
                homeViewModel4.maxPage = responseM3uChannels.meta.last_page;
                homeViewModel4.processing.set(false);
                return;
            case 8:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 9:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 11:
                HomeViewModel homeViewModel5 = this.viewModel;
                Throwable th = (Throwable) obj;
                // EPG load failure: shows the no_epgs message with index 2, reports the error,
                // then clears the channel-selected flag.
                homeViewModel5.emptyMessage.setValue(homeViewModel5.languageObservable.get().no_epgs);
                homeViewModel5.showEmptyState.set(true);
                homeViewModel5.selectedChannelIndex.set(2);
                homeViewModel5.handleError(th, true);
                homeViewModel5.isChannelSelected.set(false);
                return;
            case 12:
                HomeViewModel homeViewModel6 = this.viewModel;
                List<TvChannelCategory> list3 = (List) obj;
                Objects.requireNonNull(homeViewModel6);
                TvChannelCategory tvChannelCategory6 = new TvChannelCategory();
                tvChannelCategory6.category_name = homeViewModel6.languageObservable.get().internet_channels.channels.favorite;
                // Same favourite row as kind 3, but its flag comes from the channelList entry at
                // channelIndex, and the list goes to epgCategoriesEvent.
                tvChannelCategory6.is_added = homeViewModel6.channelList.get(homeViewModel6.channelIndex).favorite;
                tvChannelCategory6.checkBoxChecked.set(homeViewModel6.channelList.get(homeViewModel6.channelIndex).favorite);
                tvChannelCategory6.internetCategoryDrawableId = favoriteIcon;
                tvChannelCategory6.internetCategoryFavoriteDrawableId = favoriteRedIcon;
                list3.add(0, tvChannelCategory6);
                homeViewModel6.epgCategoriesEvent.setValue(list3);
                homeViewModel6.selectedChannelIndex.set(3);
                return;
            case 13:
                HomeViewModel homeViewModel7 = this.viewModel;
                ResponseM3uLists responseM3uLists = (ResponseM3uLists) obj;
                Objects.requireNonNull(homeViewModel7);
                List<M3uList> list4 = responseM3uLists.m3u_lists;
                // A null or empty m3u_lists shows the no-lists empty state; processing is cleared
                // in both cases.
                if (list4 == null || list4.isEmpty()) {
                    homeViewModel7.emptyMessage.setValue(homeViewModel7.languageObservable.get().internet_channels.m3u8_lists.no_lists);
                    homeViewModel7.showEmptyState.set(true);
                    homeViewModel7.selectedChannelIndex.set(1);
                } else {
                    homeViewModel7.selectedChannelIndex.set(2);
                    homeViewModel7.m3uListEvent.setValue(responseM3uLists.m3u_lists);
                }
                homeViewModel7.processing.set(false);
                return;
            case 14:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 15:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 16:
                HomeViewModel homeViewModel8 = this.viewModel;
                List arrayList4 = (List) obj;
                Objects.requireNonNull(homeViewModel8);
                if (arrayList4.size() > 0) {
                    // A copy of the list goes to loadedChannels, which MainObserver kind 4 plays
                    // from its first entry.
                    homeViewModel8.loadedChannels.setValue(new ArrayList<>(arrayList4));
                    homeViewModel8.selectedChannelIndex.set(2);
                } else {
                    homeViewModel8.selectedChannelIndex.set(1);
                    homeViewModel8.emptyMessage.setValue(homeViewModel8.languageObservable.get().channels.no_channels_label);
                }
                homeViewModel8.processing.set(false);
                return;
            case 17:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 18:
                HomeViewModel homeViewModel9 = this.viewModel;
                ResponseM3uLists responseM3uLists2 = (ResponseM3uLists) obj;
                // After a list is removed, the page index is reset and a success message shown.
                // The empty state appears when no lists remain or lastRequestedSort is null, and
                // loadChannels(false) runs in every case.
                homeViewModel9.categoryPageIndex = 0;
                homeViewModel9.infoBoxMessage.set(homeViewModel9.languageObservable.get().guide.internet_channels.m3u8_lists.remove_success_msg);
                if (responseM3uLists2.m3u_lists == null || responseM3uLists2.m3u_lists.isEmpty() || homeViewModel9.lastRequestedSort == null) {
                    homeViewModel9.emptyMessage.setValue(homeViewModel9.languageObservable.get().internet_channels.m3u8_lists.no_lists);
                    homeViewModel9.showEmptyState.set(true);
                    homeViewModel9.selectedChannelIndex.set(1);
                }
                homeViewModel9.loadChannels(false);
                return;
        }
    }
}
