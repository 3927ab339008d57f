/*
 * Focus handler whose two branches do the same thing, so caseId does not change behaviour. On
 * gaining focus it shows the controls panel, moves the hidden channel list's selection to the view
 * model's channelIndex and keeps the list invisible; on every change, gained or lost, it passes
 * hasFocus to resetPendingAnimation.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class PlayerVisibilityFocusListener implements View.OnFocusChangeListener {
  public final int caseId;
  public final PlayerFragment fragment;

  public PlayerVisibilityFocusListener(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    switch (caseId) {
      case 0:
        if (hasFocus) {
          fragment.hideControls();
          fragment.controllerBinding.controlsPanel.setVisibility(View.VISIBLE);
          fragment.controllerBinding.channelList.setSelectedPosition(fragment.viewModel.channelIndex);
          fragment.controllerBinding.channelList.setVisibility(View.INVISIBLE);
        }
        // Runs after the visibility changes when focus is gained, and on its own when focus is
        // lost.
        fragment.resetPendingAnimation(hasFocus);
        break;
      default:
        if (hasFocus) {
          fragment.hideControls();
          fragment.controllerBinding.controlsPanel.setVisibility(View.VISIBLE);
          fragment.controllerBinding.channelList.setSelectedPosition(fragment.viewModel.channelIndex);
          fragment.controllerBinding.channelList.setVisibility(View.INVISIBLE);
        }
        fragment.resetPendingAnimation(hasFocus);
        break;
    }
  }
}
