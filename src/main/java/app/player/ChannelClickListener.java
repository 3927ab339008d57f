/*
 * Handles clicks for two player controls chosen by caseId: case 0 toggles the current channel's
 * favourite status through the repository, and any other value restarts playback from the
 * beginning. Both read the fragment's view model at click time, so they act on whatever channel
 * and EPG state is current then. The favourite request is an RxJava Single whose observer is kept
 * in the view model's disposables.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.google.android.exoplayer2.BasePlayer;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class ChannelClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; 0 is the favourite toggle, every other value the restart.
   */
  public final int caseId;
  public final PlayerFragment fragment;

  public ChannelClickListener(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (caseId) {
      case 0: {
        ChannelViewModel viewModel = fragment.viewModel;
        Channel channel = viewModel.currentChannel;
        String srcChannelId;
        String internetChannelId;
        String tvChannelId;
        // Exactly one of the three ids is filled and the other two are empty; a non-empty src wins
        // over internet_channel, e.g. a channel with src set and internet_channel true is sent as
        // a src id.
        if (channel.src != null && !channel.src.isEmpty()) {
          srcChannelId = String.valueOf(viewModel.currentChannel.id);
          internetChannelId = "";
          tvChannelId = "";
        } else {
          channel = viewModel.currentChannel;
          if (channel.internet_channel) {
            internetChannelId = String.valueOf(channel.id);
            srcChannelId = "";
            tvChannelId = "";
          } else {
            tvChannelId = String.valueOf(channel.id);
            srcChannelId = "";
            internetChannelId = "";
          }
        }

        channel = viewModel.currentChannel;
        // Adds only when both the observable isFavorite and the plain favorite field are false; if
        // either is true the channel is removed instead.
        if (!channel.isFavorite.get() && !channel.favorite) {
          CompositeDisposable disposables = viewModel.disposables;
          Single request = viewModel.repository.addFavorite(srcChannelId, internetChannelId, "", "", tvChannelId);
          ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ResultConsumer(viewModel, 2), new EpgLabelMapper(viewModel, 3));
          request.subscribe(observer);
          // Registering the observer in the view model's CompositeDisposable means disposing that
          // container also disposes this pending request.
          disposables.add(observer);
        } else {
          CompositeDisposable disposables = viewModel.disposables;
          Single request = viewModel.repository.removeFavorite(srcChannelId, internetChannelId, "", "", tvChannelId);
          ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new EpgLabelMapper(viewModel, 2), new ResponseConsumer(viewModel, 1));
          request.subscribe(observer);
          disposables.add(observer);
        }
        break;
      }
      // A pending EPG playback is reset and restartPending is set. When isCurrentMediaItemSeekable()
      // on the player returns true, playback seeks to 0.
      default: {
        ChannelViewModel viewModel = fragment.viewModel;
        if (viewModel.epgPlaybackPending) {
          fragment.seekToStartPending = true;
          viewModel.resetEpgPlayback();
        }
        // This check runs whether or not an EPG playback was pending.
        if (((BasePlayer) fragment.playerWrapper.x).isCurrentMediaItemSeekable()) {
          ((BasePlayer) fragment.playerWrapper.x).seekTo(0L);
        }
        break;
      }
    }
  }
}
