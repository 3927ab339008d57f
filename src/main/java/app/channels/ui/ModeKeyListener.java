package app.channels.ui;

import android.view.KeyEvent;
import android.view.View;

import app.ui2.AppUtils;

import com.obrizo.tv.screens.player.PlayerFragment;

/**
 * Key listener of the player controller's first button (kind 1, the mode button): Left from it
 * leaves the controller and goes back, other keys move within the controller as usual.
 */
public final class ModeKeyListener implements View.OnKeyListener {
    public final PlayerFragment fragment;
    public final int kind;

    public ModeKeyListener(PlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && AppUtils.isDpadLeftKey(keyCode)) {
            fragment.binding.playerView.setUseController(false);
            fragment.getActivity().onBackPressed();
            return true;
        }
        return false;
    }
}
