/*
 * Focus handler for player controls whose behaviour is picked by caseId. Case 0 and default both
 * show the controls panel on gaining focus, move the hidden channel list's selection to the
 * current channelIndex and keep that list invisible; only default also passes every focus change,
 * gained or lost, to resetPendingAnimation.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class InfoFocusListener implements View.OnFocusChangeListener {
  public final int caseId;
  public final PlayerFragment fragment;

  public InfoFocusListener(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (caseId) {
      case 0:
        if (hasFocus) {
          fragment.hideControls();
          fragment.controllerBinding.controlsPanel.setVisibility(View.VISIBLE);
          fragment.controllerBinding.channelList.setSelectedPosition(fragment.viewModel.channelIndex);
          fragment.controllerBinding.channelList.setVisibility(View.INVISIBLE);
        }
        break;
      case 1:
        // EPGs load only when focus is gained, while the info panel and header follow focus both
        // ways.
        if (hasFocus) {
          fragment.viewModel.loadEpgs();
        }
        fragment.controllerBinding.infoPanel.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        fragment.controllerBinding.infoHeader.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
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
