/*
 * Another focus listener switched by kind, where owner must have the type its branch casts to.
 * Kind 0 passes focus from an empty genre list to the categories list. Kind 1 marks the M3U save
 * control as focused item 13, shows its info text and hides the keyboard. Kind 2 moves the main
 * page to state 1, kind 3 mirrors focus onto the movie title's selected state, and any other kind
 * reports setting 1.
 */
package app.channels.ui;

import android.view.View;

import androidx.databinding.ObservableInt;

import app.main.listeners.LocalTvListAdapter;
import app.settings.SettingsFragment;
import app.ui2.AppUtils;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;

import app.base.AppViewModel;

import java.util.Objects;

public final class ScreenFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public ScreenFocusListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                AddInternetChannelsFragment fragment = (AddInternetChannelsFragment) this.owner;
                int flag = AddInternetChannelsFragment.DEFAULT_FLAG;
                Objects.requireNonNull(fragment);
                // An empty genre list cannot hold focus, so focus is passed to the categories
                // list; this branch does nothing on loss.
                if (hasFocus && fragment.binding.genresList.getChildCount() == 0) {
                    fragment.binding.categoriesList.requestFocus();
                }
                break;
            case 1:
                AddM3u8Fragment fragment2 = (AddM3u8Fragment) this.owner;
                int defaultMode = AddM3u8Fragment.DEFAULT_MODE;
                Objects.requireNonNull(fragment2);
                if (hasFocus) {
                    fragment2.viewModel.focusedItem.setValue(13);
                    AppViewModel appViewModel = fragment2.viewModel;
                    appViewModel.infoBoxMessage.set(appViewModel.languageObservable.get().guide.internet_channels.add_m3u8_list.save_list_info);
                    // getActivity is cast to MainActivity, so this fragment has to be hosted in
                    // one.
                    MainActivity mainActivity = (MainActivity) fragment2.getActivity();
                    AppUtils.hideKeyboard(mainActivity);
                    break;
                } else {
                    return;
                }
            case 2:
                LocalTvListAdapter localTvListAdapter = (LocalTvListAdapter) this.owner;
                Objects.requireNonNull(localTvListAdapter);
                if (hasFocus) {
                    ObservableInt pageState = localTvListAdapter.mainActivity.viewModel.pageState;
                    // pageState.set(1) is called only when pageState.get() is not already 1. Refocusing
                    // inside that state does nothing.
                    if (pageState.get() != 1) {
                        pageState.set(1);
                        Objects.requireNonNull(localTvListAdapter.mainActivity);
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ((MovieDetailsActivity) this.owner).binding.titleView.setSelected(hasFocus);
                break;
            default:
                SettingsFragment fragment3 = (SettingsFragment) this.owner;
                int section = SettingsFragment.DEFAULT_SECTION;
                Objects.requireNonNull(fragment3);
                if (hasFocus) {
                    fragment3.viewModel.focusedSetting.setValue(1);
                    break;
                } else {
                    return;
                }
        }
    }
}
