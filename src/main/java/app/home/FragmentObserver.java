/*
 * Observes two LiveData streams for HomeFragment. Kind 0 reacts to clearSearchEvent by reselecting
 * the stored category position. Any other kind takes a new channel list into the grid.
 */
package app.home;

import android.os.Handler;

import androidx.lifecycle.Observer;

import app.arena.data.TaskRunnable;

import java.util.List;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final HomeFragment fragment;

    public FragmentObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                HomeFragment homeFragment = fragment;
                // The flag must be set before setSelection so that CategorySpinnerListener takes
                // its record-only branch for this selection.
                homeFragment.categoryPending = true;
                homeFragment.binding.categorySpinner.setSelection(homeFragment.viewModel.pendingPosition);
                return;
            default:
                HomeFragment homeFragment2 = fragment;
                List list = (List) obj;
                homeFragment2.adapter.setItems(list);
                homeFragment2.binding.gridView.setAdapter(homeFragment2.adapter);
                // Only the first non-empty list posts the TaskRunnable, delayed by 1000 ms. An
                // empty list leaves isFirstLoad true, so the next list can still trigger it.
                if (homeFragment2.viewModel.isFirstLoad && list.size() > 0) {
                    new Handler().postDelayed(new TaskRunnable(homeFragment2, list, 1), 1000L);
                    homeFragment2.viewModel.isFirstLoad = false;
                    return;
                }
                return;
        }
    }
}
