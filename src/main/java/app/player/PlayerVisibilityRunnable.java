package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

import io.reactivex.functions.Action;

public final class PlayerVisibilityRunnable implements Action {
  public final int caseId;
  public final PlayerFragment fragment;

  public PlayerVisibilityRunnable(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // caseId 0 hides the pushed info box once its time is up. caseId 1 hides the channel banner but keeps its space.
    // Other values open the guide player.
    switch (caseId) {
      case 0:
        fragment.binding.infoView.setVisibility(View.GONE);
        break;
      case 1:
        fragment.binding.channelBanner.setVisibility(View.INVISIBLE);
        break;
      default:
        fragment.openGuidePlayer();
        break;
    }
  }
}
