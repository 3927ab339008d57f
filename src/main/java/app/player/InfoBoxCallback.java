/*
 * Reacts to connection-quality callbacks by writing the player view model's info box message: the
 * localized bad-internet text when the connection degrades, and an empty string once it recovers.
 */
package app.player;

import com.obrizo.tv.screens.player.GuidePlayerActivity;

public class InfoBoxCallback implements app.network.ConnectionCallback {
    public final GuidePlayerActivity activity;

    public InfoBoxCallback(GuidePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBadConnection() {
        activity.viewModel.infoBoxMessage.set(activity.viewModel.languageObservable.get().player.bad_internet_error);
    }

    @Override
    public void onConnectionRestored() {
        androidx.databinding.ObservableField databindingData = activity.viewModel.infoBoxMessage;
        // Skips the update when the field already holds this same empty-string instance.
        if ("" != databindingData.get()) {
            databindingData.set("");
            databindingData.notifyChange();
        }
    }
}
