/*
 * Turns a loaded category list into the list the channel screen shows, and publishes it through
 * the view model. The $id chosen at construction picks the input shape: 0 expects a
 * ResponseRadioCategories, any other value a plain list of TvChannelCategory. Both paths flag
 * categories whose id is in lockedIds, put localized synthetic entries around the server ones,
 * select the first entry, push the list into categories and set selectedChannelIndex to 1. Names
 * for the synthetic entries come from languageObservable, so it must hold a value before accept
 * runs.
 */
package app.main.listeners;

import android.util.Log;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseRadioCategories;
import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppUtils;

public final class CategoriesConsumer implements io.reactivex.functions.Consumer {

    /**
     * Fixed per instance and read only by the switch in accept, so one class serves both the radio
     * request (0) and the channel request (any other value).
     */
    public final int $id;
    public final ChannelsViewModel viewModel;
    /**
     * Ids of locked categories; a category is flagged when contains(category.id) finds its id
     * here.
     */
    public final List lockedIds;

    public CategoriesConsumer(ChannelsViewModel channelsViewModel, List list, int i) {
        this.$id = i;
        this.viewModel = channelsViewModel;
        this.lockedIds = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$id) {
            case 0:
            {

                ChannelsViewModel channelsViewModel = viewModel;
                List l = lockedIds;
                ResponseRadioCategories response = (ResponseRadioCategories) obj;
                TvChannelCategory all = new TvChannelCategory(channelsViewModel.languageObservable.get().filters.radio.all.name, R.drawable.ic_all, "", 0);
                // Favorites takes its id from localized text through Integer.parseInt, which
                // throws NumberFormatException if that text is not a decimal integer.
                TvChannelCategory favorites = new TvChannelCategory(channelsViewModel.languageObservable.get().filters.radio.favorites.name, R.drawable.ic_favorite, "", Integer.parseInt(channelsViewModel.languageObservable.get().filters.radio.favorites.id));
                for (TvChannelCategory category : response.categories) {
                    if (l.contains(category.id))
                        category.lockedCategory = true;
                }

                // Inserts into the response's own list, giving [all, favorites, server
                // categories...]; all sits at index 0, which the selection below relies on.
                response.categories.add(0, all);
                response.categories.add(1, favorites);
                channelsViewModel.selectedCategory = response.categories.get(0);
                channelsViewModel.selectedCategoryIndex = 0;
                channelsViewModel.categories.setValue(response.categories);
                channelsViewModel.selectedChannelIndex.set(1);
                break;
            }

            default:
                ChannelsViewModel channelsViewModel1 = viewModel;
                List l1 = lockedIds;
                List<TvChannelCategory> cats = (List<TvChannelCategory>) obj;
                // A null or empty list leaves every view-model field unchanged, including the
                // selection and the published categories.
                if (cats != null && cats.size() > 0) {

                    TvChannelCategory category = new TvChannelCategory(channelsViewModel1.languageObservable.get().category_menu.all, R.drawable.ic_all, 0L);
                    // Synthetic ids: all uses 0, the others sit at the top of the int range, e.g.
                    // favorites is 2147483647 - 2 = 2147483645, pip 2147483646 and catchup
                    // 2147483647.
                    TvChannelCategory favoritesCategory = new TvChannelCategory(channelsViewModel1.languageObservable.get().category_menu.favorites, R.drawable.ic_favorite, Integer.MAX_VALUE - 2L);
                    TvChannelCategory catchup = new TvChannelCategory(channelsViewModel1.languageObservable.get().menu.catchup, R.drawable.ic_catch_up_small, (long) Integer.MAX_VALUE);
                    TvChannelCategory pip = new TvChannelCategory(channelsViewModel1.languageObservable.get().channels.submenu.pip, R.drawable.ic_pip, Integer.MAX_VALUE - 1L);
                    TvChannelCategory iChannel = new TvChannelCategory(channelsViewModel1.languageObservable.get().category_menu.internet_tv_category, R.drawable.ic_add_internet_channel, Integer.MAX_VALUE - 3L);

                    for (TvChannelCategory item : cats) {
                        if (l1.contains(item.id)) {
                            item.lockedCategory = true;
                        }
                    }

                    // With server categories [A, B] the result is [all, favorites, internet, A, B,
                    // catchup], with pip appended when the device supports picture-in-picture.
                    final List<TvChannelCategory> categories = new ArrayList<>();
                    categories.add(category);
                    categories.add(favoritesCategory);
                    categories.add(iChannel);
                    categories.addAll(cats);
                    categories.add(catchup);
                    if (AppUtils.hasPictureInPicture(channelsViewModel1.getApplication())) {
                        categories.add(pip);
                    }
                    Log.d("**com.arena**", "test1 tv channel categories finished");

                    // The index and the entry are set before setValue, so observers of categories
                    // already see a matching selection when the new list reaches them.
                    channelsViewModel1.selectedCategoryIndex = 0;
                    channelsViewModel1.selectedCategory = categories.get(0);
                    channelsViewModel1.categories.setValue(categories);
                    channelsViewModel1.selectedChannelIndex.set(1);

                }
                break;
        }
        return;
    }
}
