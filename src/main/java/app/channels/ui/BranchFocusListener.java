/*
 * Routes focus changes for several screens through one listener: the constructor's kind picks a
 * branch, and owner must have the type that branch casts it to, or a ClassCastException is thrown.
 * Five of the seven branches act only when focus is gained. Each of those either moves focus away
 * from a view whose list has nothing in it, or writes a focused-item code, info-box text or
 * keyboard state for the owner. The frame and player branches also react when focus is lost.
 */
package app.channels.ui;

import android.view.View;

import app.databinding.FrameBinding;
import app.main.listeners.ChannelsViewModel;
import app.movies.MoviesFragment;
import app.settings.SettingsFragment;
import app.ui2.AppUtils;

import com.obrizo.tv.screens.player.GuidePlayerActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.iliria.tv.R;
import com.google.android.exoplayer2.BasePlayer;

import app.base.AppViewModel;

import java.util.Objects;

public final class BranchFocusListener implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange: 0 to 5 each name one owner type, and any other value is
     * handled as a welcome screen.
     */
    public final int kind;
    /**
     * Read only through the cast in the chosen branch, so its runtime type has to match kind.
     */
    public final Object owner;

    public BranchFocusListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Starts at 0, View.VISIBLE; only the frame branch reads it, switching to 4,
        // View.INVISIBLE, on focus.
        int visible = 0;
        switch (kind) {
            case 0:
                AddInternetChannelsFragment fragment = (AddInternetChannelsFragment) this.owner;
                int defaultFlag = AddInternetChannelsFragment.DEFAULT_FLAG;
                Objects.requireNonNull(fragment);
                // An empty channel list has no child that can hold focus, so focus is passed on:
                // to the search box when its layout is visible (0 is View.VISIBLE), otherwise to
                // the genre list.
                if (hasFocus && fragment.binding.channelsList.getChildCount() == 0) {
                    if (fragment.binding.layoutSearch.getVisibility() == 0) {
                        fragment.binding.searchInput.requestFocus();
                        break;
                    } else {
                        fragment.binding.genresList.requestFocus();
                        break;
                    }
                } else {
                    return;
                }
            case 1:
                AddM3u8Fragment fragment2 = (AddM3u8Fragment) this.owner;
                int defaultMode = AddM3u8Fragment.DEFAULT_MODE;
                Objects.requireNonNull(fragment2);
                if (hasFocus) {
                    AppViewModel appViewModel = fragment2.viewModel;
                    appViewModel.infoBoxMessage.set(appViewModel.languageObservable.get().guide.internet_channels.add_m3u8_list.m3u_list_name_info);
                    ChannelsViewModel channelsViewModel = fragment2.viewModel;
                    // isInitialized sends the first focus after setup to the first input and then
                    // clears itself, so every later focus event writes item 12 instead.
                    if (channelsViewModel.isInitialized) {
                        fragment2.binding.firstInput.requestFocus();
                        fragment2.viewModel.isInitialized = false;
                        break;
                    } else {
                        channelsViewModel.focusedItem.setValue(12);
                        break;
                    }
                } else {
                    return;
                }
            case 2:
                MoviesFragment fragment3 = (MoviesFragment) this.owner;
                int defaultFlag2 = MoviesFragment.DEFAULT_FLAG;
                Objects.requireNonNull(fragment3);
                // Focus moves to the categories list only when movieAdapter.getItemCount() returns 0.
                if (hasFocus && fragment3.movieAdapter.getItemCount() == 0) {
                    // On focus loss, or when the adapter has items, nothing happens and the list
                    // keeps focus.
                    fragment3.binding.categoriesList.requestFocus();
                    break;
                } else {
                    return;
                }
            case 3:
                FrameBinding frameBinding2 = (FrameBinding) this.owner;
                // the divider is hidden while the frame has focus
                if (hasFocus) {
                    visible = 4;
                }
                frameBinding2.frameDivider.setVisibility(visible);
                break;
            case 4:
                GuidePlayerActivity guidePlayerActivity = (GuidePlayerActivity) this.owner;
                // On focus loss, or when the player's isCurrentMediaItemSeekable() is true, the
                // scrubber turns white on focus and transparent on loss. Gaining focus while
                // isCurrentMediaItemSeekable() is false sends focus to play/pause instead and
                // leaves the colour unchanged.
                if (!hasFocus || ((BasePlayer) guidePlayerActivity.playerWrapper.player).isCurrentMediaItemSeekable()) {
                    guidePlayerActivity.controllerBinding.timeBar.setScrubberColor(hasFocus ? guidePlayerActivity.getResources().getColor(R.color.white) : guidePlayerActivity.getResources().getColor(android.R.color.transparent));
                    break;
                } else {
                    guidePlayerActivity.controllerBinding.playPauseButton.requestFocus();
                    break;
                }
            case 5:
                SettingsFragment fragment4 = (SettingsFragment) this.owner;
                int section = SettingsFragment.DEFAULT_SECTION;
                Objects.requireNonNull(fragment4);
                if (hasFocus) {
                    // Losing focus writes nothing, so focusedSetting keeps 2 until some other code
                    // sets it.
                    fragment4.viewModel.focusedSetting.setValue(2);
                    break;
                } else {
                    return;
                }
            default:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.owner;
                int defaultFlag3 = WelcomeActivity.DEFAULT_FLAG;
                Objects.requireNonNull(welcomeActivity);
                if (hasFocus) {
                    // Every kind outside 0 to 5 ends here, so the keyboard is hidden whenever the
                    // welcome screen's view gains focus.
                    AppUtils.hideKeyboard(welcomeActivity);
                    break;
                } else {
                    return;
                }
        }
    }
}
