/*
 * Copies the view model's processing flag into isRefreshing each time the observed property
 * changes. When processing ends, it also moves focus. If this is not the first load and tab 0 is
 * selected, it sends a DPAD_RIGHT key-down and focuses the navigation grid. If tab 6 is selected,
 * it does the same for the news grid.
 */
package app.main.listeners;

import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.Observable;

import com.obrizo.tv.screens.main.MainActivity;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

public class ProcessingStateCallback extends Observable.OnPropertyChangedCallback {
    public final MainActivity mainActivity;

    public ProcessingStateCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        HomeViewModel vm = mainActivity.viewModel;
        // While processing is true, only isRefreshing is set and focus stays where it is.
        if (vm.processing.get()) {
            vm.isRefreshing.set(true);
            return;
        }

        SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
        Log.d("**com.arena**", "processing false");
        vm.isRefreshing.set(false);

        if (!vm.isFirstLoad && vm.selectedTab.get() == 0) {
            mainActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            mainActivity.navigationHelper.binding.gridView.requestFocus();
        }

        if (mainActivity.viewModel.selectedTab.get() == 6) {
            mainActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            mainActivity.cursorHelper.binding.newsGrid.requestFocus();
        }
    }
}
