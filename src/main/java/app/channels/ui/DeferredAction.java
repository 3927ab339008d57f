/*
 * Runnable carrying one deferred step for several list listeners: kind picks the branch, target is
 * the object that branch casts it to, and index is the selected row position. Kind 0 loads
 * channels for a chosen country or category. Kind 1 takes the main screen back to its navigation
 * list. Kinds 2, 3 and 5 forward the index to view-model selection methods. Kind 4 fills the
 * favourites content for a tab, and any other kind opens a category, including search-result
 * categories. Most branches work by writing flags and events on the ChannelsViewModel.
 */
package app.channels.ui;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.screens.main.MainActivity;

import app.main.listeners.CategoryRowSelectListener;
import app.main.listeners.ChannelRowFocusHighlighter;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.MainRowSelectDispatcherThree;
import app.main.listeners.MenuItemSelectedListener;
import app.main.listeners.RowSelectActionListener;
import app.tv.channels.DeferredCategoryAction;

import java.util.ArrayList;
import java.util.List;

public final class DeferredAction implements Runnable {
    /**
     * Row position taken when the action was created; several branches use it as a list index, so
     * it has to still be in range when run executes.
     */
    public final int index;
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CategorySelectedListener categorySelectedListener = (CategorySelectedListener) this.target;
                int index = this.index;
                // countryIndex.get() picks the filter. 0 loads by the country id in countryItems, 1 by
                // the category id in categoryItems, and any other value loads nothing. index must
                // lie within the chosen list, or get throws.
                int mode = categorySelectedListener.screen.viewModel.countryIndex.get();
                if (mode != 0) {
                    if (mode == 1) {
                        ChannelsViewModel viewModel = categorySelectedListener.screen.viewModel;
                        viewModel.loadMovieList((String) null, (String) null, String.valueOf(viewModel.categoryItems.get(index).id));
                        break;
                    } else {
                        return;
                    }
                } else {
                    ChannelsViewModel viewModel2 = categorySelectedListener.screen.viewModel;
                    viewModel2.loadMovieList((String) null, String.valueOf(viewModel2.countryItems.get(index).id), (String) null);
                    break;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // Leaving state 11, which ButtonFocusListener sets for the menu, first reapplies
                // the recycler layout. Then the page state becomes 1 and focus goes back to the
                // navigation list.
                if (mainActivity.viewModel.pageState.get() == 11) {
                    mainActivity.applyRecyclerLayout();
                }
                ChannelsViewModel channelsViewModel = mainActivity.viewModel;
                channelsViewModel.pageState.set(1);
                mainActivity.binding.navigationList.requestFocus();
                int tab = channelsViewModel.selectedTab.get();
                break;
            case 2:
                RowSelectActionListener rowSelectActionListener = (RowSelectActionListener) this.target;
                rowSelectActionListener.mainActivity.viewModel.selectChannel(this.index);
                break;
            case 3:
                MainRowSelectDispatcherThree mainRowSelectDispatcherThree = (MainRowSelectDispatcherThree) this.target;
                mainRowSelectDispatcherThree.activity.viewModel.updateEpgSelection(this.index);
                break;
            case 4:
                ChannelRowFocusHighlighter channelRowFocusHighlighter = (ChannelRowFocusHighlighter) this.target;
                int index2 = this.index;
                MainActivity.hideSearchOverlay(channelRowFocusHighlighter.activity);
                ChannelsViewModel viewModel3 = channelRowFocusHighlighter.activity.viewModel;
                // Every favourites switch first clears the empty-state flag and message, and sets
                // them again only when the chosen list is null or empty.
                viewModel3.showEmptyState.set(false);
                viewModel3.messageText.setValue("");
                viewModel3.selectedCategoryIndex = index2;
                // Index 0 shows internet channels, 1 radios and 2 movies; any other index only
                // stores selectedCategoryIndex with the state cleared. Example: index 1 with an
                // empty radio list shows the no_radios label and sets selectedChannelIndex to 1.
                if (index2 != 0) {
                    if (index2 != 1) {
                        if (index2 == 2) {
                            List<Movie> list = viewModel3.movieList;
                            if (list != null && !list.isEmpty()) {
                                viewModel3.movieEvent.setValue(viewModel3.movieList);
                            } else {
                                viewModel3.showEmptyState.set(true);
                                viewModel3.messageText.setValue(viewModel3.languageObservable.get().favorites.vod.no_movies_label);
                            }
                            viewModel3.selectedChannelIndex.set(1);
                            break;
                        }
                    } else {
                        List<Radio> list2 = viewModel3.radioList;
                        if (list2 != null && !list2.isEmpty()) {
                            // Channels and radios are posted as new ArrayList copies, while the
                            // movie list is posted as the same list object.
                            viewModel3.radioEvent.setValue(new ArrayList(viewModel3.radioList));
                        } else {
                            viewModel3.showEmptyState.set(true);
                            viewModel3.messageText.setValue(viewModel3.languageObservable.get().favorites.no_radios);
                        }
                        viewModel3.selectedChannelIndex.set(1);
                        break;
                    }
                } else {
                    List<Channel> list3 = viewModel3.internetChannelList;
                    if (list3 != null && !list3.isEmpty()) {
                        viewModel3.channelsEvent.setValue(new ArrayList(viewModel3.internetChannelList));
                        // selectedChannelIndex becomes 2 only when channels are shown; every other
                        // outcome in this branch sets 1.
                        viewModel3.selectedChannelIndex.set(2);
                        break;
                    } else {
                        viewModel3.showEmptyState.set(true);
                        viewModel3.messageText.setValue(viewModel3.languageObservable.get().favorites.no_tv_channels);
                        viewModel3.selectedChannelIndex.set(1);
                        break;
                    }
                }
                break;
            case 5:
                MenuItemSelectedListener menuItemSelectedListener = (MenuItemSelectedListener) this.target;
                menuItemSelectedListener.activity.viewModel.updateEpgSelection(this.index);
                break;
            default:
                CategoryRowSelectListener categoryRowSelectListener = (CategoryRowSelectListener) this.target;
                int i2 = this.index;
                MainActivity.hideSearchOverlay(categoryRowSelectListener.activity);
                ChannelsViewModel viewModel4 = categoryRowSelectListener.activity.viewModel;
                viewModel4.selectedCategoryIndex = i2;
                // The selected category's getKeyOrId picks the content: 1 search-result channels,
                // 2 radios, 3 movies, and any other value a regular category.
                int keyOrId = viewModel4.categories.getValue().get(viewModel4.selectedCategoryIndex).getKeyOrId();
                if (keyOrId != 1) {
                    if (keyOrId != 2) {
                        if (keyOrId != 3) {
                            viewModel4.selectedCategory = viewModel4.categories.getValue().get(this.index);
                            // A locked category shows the locked label and empty state, and stores
                            // a DeferredCategoryAction of kind 8 in pendingAction instead of
                            // calling selectCategory.
                            if (viewModel4.selectedCategory.lockedCategory) {
                                viewModel4.selectedChannelIndex.set(1);
                                viewModel4.messageText.setValue(viewModel4.languageObservable.get().channels.locked_category_label);
                                viewModel4.showEmptyState.set(true);
                                viewModel4.pendingAction = new DeferredCategoryAction(viewModel4, i2, 8);
                                break;
                            } else {
                                viewModel4.selectCategory(i2);
                                break;
                            }
                        } else {
                            viewModel4.movieEvent.setValue(viewModel4.searchResponse.vods);
                            viewModel4.selectedChannelIndex.set(1);
                            break;
                        }
                    } else {
                        // The radio screen opens on the first station: with none found it stays shut.
                        if (!viewModel4.searchResponse.radios.isEmpty())
                        viewModel4.radioEvent.setValue(viewModel4.searchResponse.radios);
                        viewModel4.selectedChannelIndex.set(1);
                        break;
                    }
                } else {
                    // Search channels are copied and passed through filterLockedChannels before
                    // posting; radios and movies are posted as they are.
                    viewModel4.channelsEvent.setValue(viewModel4.filterLockedChannels(new ArrayList<>(viewModel4.searchResponse.channels)));
                    viewModel4.selectedChannelIndex.set(2);
                    break;
                }
        }
    }
}
