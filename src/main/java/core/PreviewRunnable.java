package core;

import com.obrizo.tv.screens.player.PlayerFragment;

/**
 * Runs 2 s after the last digit typed on the player (merged lambda, kind 3): the typed channel
 * number is cleared and the channel with that number, if any, is selected.
 */
public final class PreviewRunnable implements Runnable {

    public final PlayerFragment fragment;
    public final int kind;

    public PreviewRunnable(PlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        String typed = fragment.viewModel.titleText.get();
        fragment.viewModel.titleText.set("");
        if (typed == null || typed.isEmpty()) {
            return;
        }
        int index = fragment.viewModel.findChannelIndex(Integer.parseInt(typed));
        if (index != -1) {
            fragment.selectChannel(index, false);
        }
    }
}
