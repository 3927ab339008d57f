/*
 * Listens to ExoPlayer events for the guide player activity and forwards playback errors to
 * AppUtils.captureChannelEvent together with an id describing the content. The label and id are
 * read from the activity at the moment the error arrives, so they reflect whatever guide or movie
 * is set then.
 */
package app.player;

import com.obrizo.tv.screens.player.GuidePlayerActivity;

import java.util.List;

import app.ui2.AppUtils;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Only onPlayerError does work: it reports the error with a label for what was playing. Every other callback
 * is empty.
 */
public class PlayerErrorLogger implements Player.Listener {

  /**
   * Read on each error rather than copied at construction, so changes to playerGuide or movie
   * after registration are picked up.
   */
  public final GuidePlayerActivity activity;

  public PlayerErrorLogger(GuidePlayerActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onPlayerError(PlaybackException error) {

    // A guide takes precedence over a movie: with both set the label is "Guide: " plus the guide's
    // name, with only a movie it is "Movie: " plus the movie's name, and with neither it is empty.
    String label = activity.playerGuide != null ?
            new StringBuilder("Guide: ").append(activity.playerGuide.name).toString() : activity.movie != null ?
            new StringBuilder("Movie: ").append(activity.movie.name).toString() : "";

    // The id is the movie's only when no guide is set and a movie is; a guide alone or neither
    // reports 0, and a guide plus a movie also gives 0.
    long id = activity.playerGuide == null && activity.movie != null ? activity.movie.id : 0L;

    AppUtils.captureChannelEvent(label, id, error);
  }

    @Override
    public void onMediaMetadataChanged(MediaMetadata data) {}

    @Override
    public void onDeviceInfoChanged(DeviceInfo info) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    @Override
    public void onIsLoadingChanged(boolean enabled) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(int state) {}

    @Override
    public void onTracksChanged(Tracks info) {}

    @Override
    public void onMediaItemTransition(MediaItem item, int reason) {}

    @Override
    public void onLoadingChanged(boolean enabled) {}

    @Override
    public void onRenderedFirstFrame() {}

    // The older Player.Listener's onSeekProcessed; ExoPlayer 2.19.1 has no such callback.
    public void onSeekProcessed() {}

    @Override
    public void onEvents(Player player, Player.Events events) {}

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {}

    @Override
    public void onVolumeChanged(float volume) {}

    @Override
    public void onPlaybackStateChanged(int state) {}

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int state) {}

    // The older Player.Listener's onTracksChanged(TrackGroupArray, TrackSelectionArray); ExoPlayer
    // 2.19.1 has no such callback.
    public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {}

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {}

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {}

    @Override
    public void onSurfaceSizeChanged(int width, int height) {}

    @Override
    public void onVideoSizeChanged(VideoSize size) {}

    @Override
    public void onCues(List list) {}

    @Override
    public void onRepeatModeChanged(int value) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {}

    @Override
    public void onDeviceVolumeChanged(int value, boolean flag) {}

    @Override
    public void onMetadata(Metadata metadata) {}

    @Override
    public void onIsPlayingChanged(boolean enabled) {}

    /**
     * ExoPlayer calls this along with onPlayerError for a new error, and with null when the error
     * clears; since it does nothing, each error is captured once, through onPlayerError.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int value) {}

    @Override
    public void onPlayerStateChanged(boolean flag, int value) {}
}
