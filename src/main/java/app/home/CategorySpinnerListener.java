/*
 * Handles category spinner selections for HomeFragment, using flags shared with the fragment and
 * its observers to decide whether a selection loads channels. The first callback is swallowed
 * through skipCategoryEvent. A selection made after FragmentObserver sets categoryPending only
 * records the category. A user selection builds a DeferredLoadRunnable and then either runs it or
 * reports the category id to the view model, and in both cases shows the skeleton.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import app.main.listeners.ChannelsViewModel;
import app.main.listeners.DeferredLoadRunnable;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

public class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final HomeFragment fragment;

    public CategorySpinnerListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        HomeFragment homeFragment = this.fragment;
        // skipCategoryEvent starts true in HomeFragment, so the first selection callback after the
        // listener is attached is consumed here and loads nothing.
        if (homeFragment.skipCategoryEvent) {
            homeFragment.skipCategoryEvent = false;
        } else if (homeFragment.categoryPending) {
            // categoryPending is set just before a programmatic setSelection, so that selection
            // updates the chosen category without starting a load or showing the skeleton.
            homeFragment.categoryPending = false;
            homeFragment.viewModel.selectedFilterCategory = homeFragment.viewModel.categoryFilterList.get(position);
        } else {
            ChannelsViewModel channelsViewModel = homeFragment.viewModel;
            String searchQuery = homeFragment.searchQuery;
            String filterValue = homeFragment.filterValue;
            TvChannelCategory category = channelsViewModel.categoryFilterList.get(position);
            channelsViewModel.selectedFilterCategory = category;
            // pendingLoad is stored on the view model before the branch, so it is kept even when
            // it is not run here.
            // As pendingAction it runs once the PIN screen (3333) reports the right PIN.
            channelsViewModel.pendingAction = channelsViewModel.pendingLoad = new DeferredLoadRunnable(channelsViewModel, position, searchQuery, filterValue);
            // Categories found in the stored ids are reported instead of being loaded right away
            CategoryIds ids = channelsViewModel.repository.prefs.getCategoryIds();
            if (ids != null) {
                List<Long> categoryIds = ids.categoryIds;
                if (categoryIds != null && categoryIds.size() > 0) {
                    // Example: with stored ids [5, 9], picking category 9 posts 9 to
                    // categoryIdEvent and leaves the load waiting in pendingAction; picking
                    // category 4 runs the load now.
                    if (ids.categoryIds.contains(category.id)) {
                        channelsViewModel.categoryIdEvent.setValue(category.id);
                    } else {
                        channelsViewModel.pendingLoad.run();
                    }
                } else {
                    channelsViewModel.pendingLoad.run();
                }
            } else {
                channelsViewModel.pendingLoad.run();
            }
            this.fragment.showLoadingSkeleton();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
