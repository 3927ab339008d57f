/*
 * Single key listener for three screens, chosen by kind: 0 for country cards, 1 for movie category
 * cards, and any other value for the player view. Each branch casts target to its owner, and
 * returning true consumes the key event so default focus movement does not happen.
 */
package app.tv.channels;

import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import java.util.Objects;

public final class DpadKeyHandler implements View.OnKeyListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DpadKeyHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int handlerKind = kind;
        boolean handled = true;
        if (handlerKind != 0) {
            if (handlerKind != 1) {
                PlayerFragment playerFragment = (PlayerFragment) target;
                int defaultIndex = PlayerFragment.DEFAULT_INDEX;
                Objects.requireNonNull(playerFragment);
                SingleLiveEvent<Boolean> singleLiveEvent = AppUtils.boolEvent;
                // Action 0 is ACTION_DOWN; key-up events skip this block and stay consumed,
                // because handled starts as true.
                if (keyEvent.getAction() == 0) {
                    // Center, up or down opens the channel list, left hides the player controls
                    // and goes back, and any other key passes through.
                    if (!AppUtils.isDpadCenterKey(keyCode) && !AppUtils.isDpadUpKey(keyCode) && !AppUtils.isDpadDownKey(keyCode)) {
                        if (AppUtils.isDpadLeftKey(keyCode)) {
                            playerFragment.binding.playerView.setUseController(false);
                            playerFragment.getActivity().onBackPressed();
                        } else {
                            handled = false;
                        }
                    } else {
                        playerFragment.showChannelList();
                    }
                }
                return handled;
            }
            app.movies.CategoryAdapter categoryAdapter = (app.movies.CategoryAdapter) target;
            Objects.requireNonNull(categoryAdapter);
            SingleLiveEvent<Boolean> singleLiveEvent = AppUtils.boolEvent;
            // Right is swallowed while the fragment's scrolling is disabled. When scrolling is
            // allowed and movieAdapter has no items, right sends focus to moviesGrid; other
            // key-down events pass through.
            if (keyEvent.getAction() == 0 && (!AppUtils.isDpadRightKey(keyCode) || categoryAdapter.fragment.scrollEnabled)) {
                if (AppUtils.isDpadRightKey(keyCode) && categoryAdapter.fragment.movieAdapter.getItemCount() == 0) {
                    categoryAdapter.fragment.binding.moviesGrid.requestFocus();
                } else {
                    handled = false;
                }
            }
            return handled;
        }
        CountryAdapter countryAdapter = (CountryAdapter) target;
        Objects.requireNonNull(countryAdapter);
        // Consumes only right, and only while rowLoaded entry 0 is true; this branch ignores the
        // action, so both the down and up events of right are blocked.
        if (!AppUtils.isDpadRightKey(keyCode) || !countryAdapter.owner.rowLoaded.get(0).booleanValue()) {
            handled = false;
        }
        return handled;
    }
}
