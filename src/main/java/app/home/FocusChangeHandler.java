/*
 * One focus listener class serves several screens. The kind given at construction picks the
 * branch, and target is cast to that branch's screen type, so kind and target must match or the
 * cast throws. Kinds 0 to 6 are handled explicitly, and any other value falls to WelcomeActivity.
 * Every branch reacts only to focus gain except kind 6, which also mirrors focus loss.
 */
package app.home;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.channels.ui.AddInternetChannelsFragment;
import app.channels.ui.AddM3u8Fragment;
import app.grid.CategoryGridFragment;
import app.main.listeners.DateAdapter;
import app.radio.RadioFragment;
import app.ui2.AppUtils;
import app.base.AppViewModel;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.iliria.tv.R;

import java.util.Objects;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Fixed at construction; a value outside 0 to 6 selects the WelcomeActivity branch.
     */
    public final int kind;
    /**
     * Owner of the view: HomeFragment, AddInternetChannelsFragment, AddM3u8Fragment, MainActivity,
     * DateAdapter, CategoryGridFragment or RadioFragment for kinds 0 to 6, and WelcomeActivity
     * otherwise.
     */
    public final Object target;

    public FocusChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) target;
                int defaultTab = HomeFragment.DEFAULT_TAB;
                Objects.requireNonNull(fragment);
                // When the grid gains focus while adapter.getItemCount() is 0, focus is passed on to the
                // category spinner instead of staying on the grid.
                if (hasFocus && fragment.adapter.getItemCount() == 0) {
                    fragment.binding.categorySpinner.requestFocus();
                    return;
                }
                return;
            case 1:
                AddInternetChannelsFragment addInternetChannelsFragment = (AddInternetChannelsFragment) target;
                int channelsFlag = AddInternetChannelsFragment.DEFAULT_FLAG;
                Objects.requireNonNull(addInternetChannelsFragment);
                if (!hasFocus) {
                    return;
                }
                // Kinds 1 and 2 differ only in the target fragment, the language string shown and
                // the infoBoxType value; both write the message before posting the type.
                AppViewModel appViewModel = addInternetChannelsFragment.viewModel;
                appViewModel.infoBoxMessage.set(appViewModel.languageObservable.get().guide.internet_channels.add_channels.by_name_input_info);
                addInternetChannelsFragment.viewModel.infoBoxType.setValue(17);
                return;
            case 2:
                AddM3u8Fragment addM3u8Fragment = (AddM3u8Fragment) target;
                int m3u8Mode = AddM3u8Fragment.DEFAULT_MODE;
                Objects.requireNonNull(addM3u8Fragment);
                if (!hasFocus) {
                    return;
                }
                AppViewModel appViewModel2 = addM3u8Fragment.viewModel;
                appViewModel2.infoBoxMessage.set(appViewModel2.languageObservable.get().guide.internet_channels.add_m3u8_list.input_info);
                addM3u8Fragment.viewModel.infoBoxType.setValue(12);
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                int initialFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity);
                if (hasFocus) {
                    // On the main activity, gaining focus sets pageState to 21; losing focus
                    // leaves pageState unchanged.
                    mainActivity.viewModel.pageState.set(21);
                    return;
                }
                return;
            case 4:
                DateAdapter dateAdapter = (DateAdapter) target;
                Objects.requireNonNull(dateAdapter);
                if (hasFocus) {
                    // Focusing a date shrinks the EPG progress bar to the unfocused-height
                    // dimension by writing into its existing LayoutParams; requestLayout() is what
                    // makes the new height take effect.
                    MainActivity mainActivity2 = dateAdapter.activity;
                    int dimensionPixelSize = mainActivity2.getResources().getDimensionPixelSize(R.dimen.epg_progress_unfocused_height);
                    mainActivity2.binding.epgProgress.getLayoutParams().height = dimensionPixelSize;
                    mainActivity2.binding.epgProgress.requestLayout();
                    ObservableInt state = dateAdapter.activity.viewModel.pageState;
                    // pageState is set to 3 only when it is not already 3, so repeated focus does
                    // not call set again.
                    if (state.get() != 3) {
                        state.set(3);
                        Objects.requireNonNull(dateAdapter.activity);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Applies the same rule as kind 0 to CategoryGridFragment's grid and spinner: an
                // empty grid hands focus to the category spinner.
                CategoryGridFragment gridFragment = (CategoryGridFragment) target;
                int gridDefaultTab = CategoryGridFragment.DEFAULT_TAB;
                Objects.requireNonNull(gridFragment);
                if (hasFocus && gridFragment.adapter.getItemCount() == 0) {
                    gridFragment.binding.categorySpinner.requestFocus();
                    return;
                }
                return;
            case 6:
                // isRadioLoading follows the focus state: it is true while the view has focus and
                // false after the view loses it.
                ObservableBoolean loadingFlag = ((RadioFragment) target).viewModel.isRadioLoading;
                // The loading flag is written, and notifyChange() called, only when the focus state differs
                // from the stored value.
                if (hasFocus != loadingFlag.get()) {
                    loadingFlag.set(hasFocus);
                    loadingFlag.notifyChange();
                    return;
                }
                return;
            default:
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                int welcomeFlag = WelcomeActivity.DEFAULT_FLAG;
                Objects.requireNonNull(welcomeActivity);
                if (hasFocus) {
                    // Any kind not listed above lands here, so gaining focus on the welcome
                    // screen's view hides the soft keyboard.
                    AppUtils.hideKeyboard(welcomeActivity);
                    return;
                }
                return;
        }
    }
}
