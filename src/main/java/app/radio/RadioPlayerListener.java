/*
 * Player.Listener that maps playback events onto the radio fragment's views and view model. Three
 * callbacks do work: metadata changes set the subtitle text, play-state changes start or stop the
 * equalizer bars, update the processing flag and hand the player to the media session connector,
 * and errors are logged and end playback. All other callbacks are empty.
 */
package app.radio;

import android.os.Handler;

import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import app.ui2.AppUtils;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public class RadioPlayerListener implements Player.Listener {
  public final RadioFragment fragment;

  public RadioPlayerListener(RadioFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEvents(Player player, Player.Events events) {

  }

  @Override
  public void onMediaMetadataChanged(MediaMetadata metadata) {
    this.fragment.binding.subtitleView.setText(metadata.title);
  }

  @Override
  public void onAvailableCommandsChanged(Player.Commands availableCommands) {

  }

  @Override
  public void onPlaybackStateChanged(int repeatMode) {

  }

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

  }

  @Override
  public void onPlayerErrorChanged(PlaybackException error) {

  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    // Posts one animator per equalizer child, delayed 500 * (i + 1) / l ms in integer math. With
    // three children the delays are 166, 333 and 500 ms, so the last bar always moves at 500 ms.
    // With no children the loop never runs, so the division is never reached.
    for (int i = 0, l = fragment.binding.buttonContainer.getChildCount(); i < l; i++) {
      // Handler() binds to the calling thread's Looper, so the animators run on the thread that
      // delivered this callback.
      new Handler().postDelayed(
          new EqualizerBarAnimator(this.fragment, i, isPlaying), 500 * (i + 1) / l);
    }

    // The flag is written and notifyChange() called only when the play state actually changes, not on
    // repeated callbacks.
    if (isPlaying != this.fragment.viewModel.processing.get()) {
      this.fragment.viewModel.processing.set(isPlaying);
      this.fragment.viewModel.processing.notifyChange();
    }
    // Only the start of playback is handled here, and nothing is undone when playback stops.
    if (isPlaying) {
      fragment.dependency.setPlayer(fragment.player.x);
      fragment.viewModel.hasMore = true;
    }
  }

  @Override
  public void onLoadingChanged(boolean shuffleModeEnabled) {

  }

  @Override
  public void onPlayerError(PlaybackException error) {
    try {
      // Logging uses selectedRadio's name and id, and if selectedRadio is null the exception is
      // caught below.
      AppUtils.logPlaybackError("radio: "
              + this.fragment.selectedRadio.name,
          this.fragment.selectedRadio.id,
          error);
      // Only acts while processing.get() is set. Otherwise the error is just logged.
      if (this.fragment.viewModel.processing.get()) {
        // 3 is the player's ready state
        if (((ExoPlayer) this.fragment.player.x).getPlaybackState() == 3) {
          ((ExoPlayer) this.fragment.player.x).setPlayWhenReady(false);
        }
        // The flag is cleared whether or not the player was in the ready state.
        this.fragment.viewModel.processing.set(false);
      }
    } catch (Exception e) {
      // Any exception from logging, the cast or the pause still leaves the flag cleared, without
      // the pause being attempted again.
      this.fragment.viewModel.processing.set(false);
    }
  }

  public void onSeekProcessed() {

  }

  @Override
  public void onRenderedFirstFrame() {

  }

  @Override
  public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

  }

  @Override
  public void onVolumeChanged(float volume) {

  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int state) {

  }

  @Override
  public void onDeviceVolumeChanged(int playbackState, boolean playWhenReady) {

  }

  @Override
  public void onIsLoadingChanged(boolean isLoading) {

  }

  @Override
  public void onSkipSilenceEnabledChanged(boolean shuffleModeEnabled) {

  }

  @Override
  public void onMetadata(com.google.android.exoplayer2.metadata.Metadata o) {

  }

  @Override
  public void onMediaItemTransition(MediaItem mediaItem, int reason) {

  }

  @Override
  public void onSurfaceSizeChanged(int width, int height) {

  }

  public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

  }

  /**
   * This and the remaining callbacks are empty, so timeline, position, track and state changes
   * reach the UI only through onIsPlayingChanged and onPlayerError.
   */
  @Override
  public void onTimelineChanged(Timeline timeline, int reason) {

  }

  @Override
  public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

  }

  @Override
  public void onAudioSessionIdChanged(int state) {

  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

  }

  @Override
  public void onPlayerStateChanged(boolean shuffleModeEnabled, int state) {

  }

  @Override
  public void onDeviceInfoChanged(DeviceInfo trackGroups) {

  }

  @Override
  public void onCues(List cues) {

  }

  @Override
  public void onTracksChanged(Tracks mediaMetadata) {

  }

  @Override
  public void onRepeatModeChanged(int what) {

  }

  @Override
  public void onVideoSizeChanged(VideoSize cues) {

  }
}
