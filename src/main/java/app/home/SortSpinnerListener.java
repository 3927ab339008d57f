/*
 * Turns sort spinner picks into HomeFragment's filterValue, reapplies the filter with the current
 * searchQuery and then shows the loading skeleton.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

public class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final HomeFragment fragment;

    public SortSpinnerListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        HomeFragment homeFragment = this.fragment;
        if (homeFragment.skipSortEvent) {
            homeFragment.skipSortEvent = false;
            return;
        }
        // The spinner labels come from UserSession's sort labels, so their order must match these
        // positions. A position above 2 keeps the previous filterValue.
        if (position == 0) {
            homeFragment.filterValue = "";
        } else if (position == 1) {
            homeFragment.filterValue = "0";
        } else if (position == 2) {
            homeFragment.filterValue = "1";
        }
        homeFragment.viewModel.applyFilter(homeFragment.searchQuery, homeFragment.filterValue);
        this.fragment.showLoadingSkeleton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
