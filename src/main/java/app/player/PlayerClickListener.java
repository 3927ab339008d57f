/*
 * Dispatches a click by caseId: 0 asks the activity behind the fragment's player state to request
 * audio permission, 1 opens the guide player, and any other value moves focus to the EPG list.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class PlayerClickListener implements View.OnClickListener {
  public final int caseId;
  public final PlayerFragment fragment;

  public PlayerClickListener(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (caseId) {
      case 0:
        fragment.playerState.activity.requestAudioPermission(true);
        break;
      case 1:
        fragment.openGuidePlayer();
        break;
      default:
        fragment.controllerBinding.epgList.requestFocus();
        break;
    }
  }
}
