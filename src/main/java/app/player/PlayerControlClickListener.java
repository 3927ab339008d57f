/*
 * Dispatches a click by caseId. Case 0 dismisses the welcome box: it records the dismissal in the
 * shared welcomeBoxDismissed value, hides the box and hands focus to the controls panel; any other
 * value plays the current channel.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

import app.ui2.AppUtils;

public final class PlayerControlClickListener implements View.OnClickListener {
  public final int caseId;
  public final PlayerFragment fragment;

  public PlayerControlClickListener(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (caseId) {
      case 0:
        AppUtils.welcomeBoxDismissed.setValue(Boolean.TRUE);
        fragment.controllerBinding.welcomeBox.setVisibility(View.INVISIBLE);
        fragment.controllerBinding.controlsPanel.requestFocus();
        break;
      default:
        fragment.playCurrentChannel();
        break;
    }
  }
}
