/*
 * LiveData observer for the player fragment, branching on caseId: 0 swaps a new token into the
 * stream URI read from the player wrapper, 1 shows the value as a toast, and any other value
 * starts playback of the given Epg.
 */
package app.player;

import android.net.Uri;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

import app.ui2.AppUtils;

import androidx.lifecycle.Observer;

public final class PlayerLiveDataObserver implements Observer {
  public final int caseId;
  public final PlayerFragment f;

  public PlayerLiveDataObserver(PlayerFragment f, int caseId) {
    this.caseId = caseId;
    this.f = f;
  }

  @Override
  public final void onChanged(Object value) {
    switch (caseId) {
      case 0:
        String token = (String) value;
        ExoPlayerWrapper playerWrapper = f.playerWrapper;
        Uri uri = playerWrapper.H;

        StringBuilder builder = new StringBuilder(uri.toString());
        // Replaces everything after "?token=" with the new token, e.g. "...?token=abc" becomes
        // "...?token=xyz". A URI without "?token=" (a stream_path) carries no token and is kept.
        int tokenStart = builder.indexOf("?token=");
        if (tokenStart < 0) break;
        // 7 is the length of "?token=", so the old token starts right after it and runs to the end
        // of the URI.
        builder.replace(tokenStart + 7, builder.length(), "");
        String url = builder.append(token).toString();
        Uri newUri = Uri.parse(url);
        playerWrapper.T(newUri);
        break;
      case 1:
        AppUtils.showToast(f.getActivity(), (String) value);
        break;
      default:
        Epg epg = (Epg) value;
        // playEpg runs before currentEpg and epgPlaybackPending are updated; the pending flag is
        // what ChannelClickListener's restart branch checks and resets.
        f.playEpg(epg);
        ChannelViewModel viewModel = f.viewModel;
        viewModel.currentEpg = epg;
        viewModel.epgPlaybackPending = true;
        break;
    }
  }
}
