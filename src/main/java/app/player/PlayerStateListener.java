/*
 * Reacts when the player's control view changes visibility. Only a change to a non-zero
 * visibility, meaning anything other than View.VISIBLE, has an effect.
 */
package app.player;

import android.os.Handler;

import androidx.appcompat.widget.z0_2;

import com.obrizo.tv.screens.player.PlayerFragment;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerStateListener implements PlayerControlView.VisibilityListener {
    public final PlayerFragment fragment;

    @Override
    public final void onVisibilityChange(int i) {
        PlayerFragment playerFragment = this.fragment;
        if (i != 0) {
            // When the controls hide, a z0_2 task of kind 5 runs after 500 ms. A pending downward
            // animation is played once and its flag is cleared, and the overlay is made fully
            // opaque.
            new Handler().postDelayed(new z0_2(playerFragment, 5), 500L);
            if (playerFragment.pendingAnimateDown) {
                playerFragment.animateControls(true);
                playerFragment.pendingAnimateDown = false;
            }
            playerFragment.binding.overlayView.setAlpha(1.0f);
        }
    }

    public PlayerStateListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }
}
