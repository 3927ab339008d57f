/*
 * Runs one of three UI-side actions chosen by kind on an untyped target, which must be of the
 * class that kind casts to, or run throws ClassCastException. Kind 0 calls loadLocalChannels, kind
 * 1 empties a ChannelsViewModel message, and any other kind fades a PlayerFragment's views in.
 */
package app.tv.data;

import com.obrizo.tv.screens.player.PlayerFragment;

import app.main.listeners.ChannelsViewModel;

import io.reactivex.functions.Action;

public final class UiTask implements Action {

    public final Object target;
    public final int kind;

    public UiTask(Object o, int k) {
        this.kind = k;
        this.target = o;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ChannelRepository) target).loadLocalChannels();
                break;
            case 1:
                ((ChannelsViewModel) target).messageEvent.setValue("");
                break;
            default:
                PlayerFragment pf = (PlayerFragment) target;
                pf.controllerBinding.controlsView.animate().alpha(1.0f);
                pf.controllerBinding.infoView.animate().alpha(1.0f);
                break;
        }
    }
}
