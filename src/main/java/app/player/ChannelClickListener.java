package app.player;

import android.view.View;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;

public final class ChannelClickListener implements View.OnClickListener {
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
        // Exactly one of the three ids is filled. A non-empty src wins first, then
        // internet_channel, and otherwise the TV id. The other two stay "".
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
        // Adds only when neither the observable flag nor the model field marks the channel
        // favorite. Otherwise it removes.
        if (!channel.isFavorite.q && !channel.favorite) {
          wd.b_2 disposables = viewModel.disposables;
          vd.n_2 request = viewModel.repository.addFavorite(srcChannelId, internetChannelId, "", "", tvChannelId);
          ce.e_2 observer = new ce.e_2<>(new ResultConsumer(viewModel, 2), new EpgLabelMapper(viewModel, 3));
          request.b(observer);
          disposables.c(observer);
        } else {
          wd.b_2 disposables = viewModel.disposables;
          vd.n_2 request = viewModel.repository.removeFavorite(srcChannelId, internetChannelId, "", "", tvChannelId);
          ce.e_2 observer = new ce.e_2<>(new EpgLabelMapper(viewModel, 2), new ResponseConsumer(viewModel, 1));
          request.b(observer);
          disposables.c(observer);
        }
        break;
      }
      // A pending EPG playback is reset and restartPending is set. When q() on the player returns
      // true, playback seeks to 0.
      default: {
        ChannelViewModel viewModel = fragment.viewModel;
        if (viewModel.epgPlaybackPending) {
          fragment.restartPending = true;
          viewModel.resetEpgPlayback();
        }
        if (((y4.d) fragment.playerWrapper.x).q()) {
          ((y4.d) fragment.playerWrapper.x).Z(0L);
        }
        break;
      }
    }
  }
}
