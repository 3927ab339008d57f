/*
 * Shows the localized bad-internet message in the player's info box when a bad connection is
 * reported. It clears the message with an empty string once the connection is restored.
 */
package app.player;

import com.obrizo.tv.screens.player.PlayerFragment;

import app.network.ConnectionCallback;

public class InfoBoxCallback2 implements ConnectionCallback {
    public final PlayerFragment fragment;

    public InfoBoxCallback2(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // app.network.ConnectionCallback
    public void onBadConnection() {
        this.fragment.viewModel.infoBoxMessage.set(this.fragment.viewModel.languageObservable.get().player.bad_internet_error);
    }

    @Override  // app.network.ConnectionCallback
    public void onConnectionRestored() {
        this.fragment.viewModel.infoBoxMessage.set("");
    }
}
