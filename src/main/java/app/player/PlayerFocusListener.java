/*
 * Focus handler for the player controller, branching on caseId. Case 0 moves focus away from an
 * empty EPG list, case 2 manages the time bar, and case 1 and default are identical: on gaining
 * focus they show the controls panel, select the current channel in the hidden channel list and
 * keep it invisible, then pass the focus state to resetPendingAnimation.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;
import com.iliria.tv.R;
import com.google.android.exoplayer2.BasePlayer;

public final class PlayerFocusListener implements View.OnFocusChangeListener {
  public final int caseId;
  public final PlayerFragment fragment;

  public PlayerFocusListener(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (caseId) {
      case 0:
        // With no EPG items laid out there is nothing in the list to focus, so focus moves to the
        // fallback view instead.
        if (hasFocus && fragment.controllerBinding.epgList.getChildCount() == 0) {
          fragment.controllerBinding.epgFallbackView.requestFocus();
        }
        break;
      case 1:
        if (hasFocus) {
          fragment.hideControls();
          fragment.controllerBinding.controlsPanel.setVisibility(View.VISIBLE);
          fragment.controllerBinding.channelList.setSelectedPosition(fragment.viewModel.channelIndex);
          fragment.controllerBinding.channelList.setVisibility(View.INVISIBLE);
        }
        // Runs on both gaining and losing focus, with hasFocus passed through.
        fragment.resetPendingAnimation(hasFocus);
        break;
      case 2:
        // When isCurrentMediaItemSeekable() is false, focus goes to the time bar fallback. Otherwise the scrubber is white
        // while focused and transparent when not.
        if (hasFocus && !((BasePlayer) fragment.playerWrapper.x).isCurrentMediaItemSeekable()) {
          fragment.controllerBinding.timeBarFallbackView.requestFocus();
        } else {
          // Also reached when focus is lost on a non-seekable item, which turns the scrubber
          // transparent.
          fragment.controllerBinding.timeBar.setScrubberColor(hasFocus
                  ? fragment.getActivity().getResources().getColor(R.color.white)
                  : fragment.getActivity().getResources().getColor(android.R.color.transparent));
        }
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
