/*
 * Runnable posted by the player fragment: case 0 clears the title and favourite label texts, and
 * any other value advances the hide countdown by one tick.
 */
package app.player;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class PlayerProgressRunnable implements Runnable {
  public final int caseId;
  public final PlayerFragment fragment;

  public PlayerProgressRunnable(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:
        androidx.databinding.ObservableField databindingData = fragment.viewModel.titleText;
        if ("" != databindingData.get()) {
          databindingData.set("");
          databindingData.notifyChange();
        }
        databindingData = fragment.viewModel.favoriteLabel;
        if ("" != databindingData.get()) {
          databindingData.set("");
          databindingData.notifyChange();
        }
        break;
      default:
        // E.g. with hideDelayMs 5000 and progressIntervalMs 1000 the delay becomes 4000, the text
        // shows 4000 / 1000, and fragment.hideRunnable is posted again after 1000 ms.
        fragment.hideDelayMs -= fragment.progressIntervalMs;
        fragment.binding.countdownText.setText(String.valueOf(fragment.hideDelayMs / fragment.progressIntervalMs));

        // Stops once the delay reaches 0 or drops below it.
        if (fragment.hideDelayMs > 0) {
          fragment.hideHandler.postDelayed(fragment.hideRunnable, fragment.progressIntervalMs);
        }
        break;
    }
  }
}
