/*
 * Reacts to ExoPlayer events for the player screen. When a programme played from the EPG ends, it
 * advances to the next programme in the grid; otherwise, if the wrapper's G is set, it calls the
 * wrapper's W(). A ready state performs a one-off seek to the start when the fragment has asked
 * for one. A playback error whose cause mentions 403 requests a new stream token. The start of
 * playback hands the player to the label state and clears the buffering flag.
 */
package app.player;

import android.util.Log;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

import java.util.List;

import app.tv.data.ArenaApiClient;
import app.tv.data.CategoryResultMapper;
import app.ui2.AppUtils;

import com.google.android.exoplayer2.BasePlayer;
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

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

/**
 * Only onPlaybackStateChanged, onPlayerError and onIsPlayingChanged do any work; every other
 * callback here is a no-op.
 */
public class PlaybackEventListener implements Player.Listener {
    public final PlayerFragment fragment;

    public PlaybackEventListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // Player.Listener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override  // Player.Listener
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override  // Player.Listener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override  // Player.Listener
    public void onIsLoadingChanged(boolean z) {
    }

    @Override  // Player.Listener
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override  // Player.Listener
    public void onTracksChanged(Tracks tracksInfo) {

    }

    @Override  // Player.Listener
    public void onMediaItemTransition(MediaItem mediaItem, int i) {

    }

    @Override  // Player.Listener
    public void onLoadingChanged(boolean z) {

    }

    @Override  // Player.Listener
    public void onRenderedFirstFrame() {
    }

    // The older Player.Listener's onSeekProcessed; ExoPlayer 2.19.1 has no such callback.
    public void onSeekProcessed() {
    }

    @Override  // Player.Listener
    public void onEvents(Player player, Player.Events events) {

    }

    @Override  // Player.Listener
    public void onAvailableCommandsChanged(Player.Commands commands) {

    }

    @Override  // Player.Listener
    public void onVolumeChanged(float f) {
    }

    @Override  // Player.Listener
    public void onPlaybackStateChanged(int i) {
        // 4: playback ended, 3: player ready
        if (i == 4) {
            // The grid's selected position is taken as the index of the programme now playing, so
            // the next programme is selectedPosition + 1. For example, with five programmes at
            // position 2, the grid, view model and player all move to index 3. At position 4 the
            // test fails and the wrapper branch below runs.
            int selectedPosition = this.fragment.controllerBinding.channelGrid.getSelectedPosition();
            // When playback ends while an EPG entry is playing and the grid selection is below
            // epgAdapter.getItemCount() minus one, the next programme is selected, shown and played.
            if (this.fragment.isEpgPlaying && selectedPosition < this.fragment.epgAdapter.getItemCount() - 1) {
                // The controller is shown both before and after switching, and
                // epgPlaybackPending is cleared after playEpg, in the same order as
                // EpgAdapter.onItemClick.
                this.fragment.binding.playerView.showController();
                this.fragment.controllerBinding.channelGrid.setSelectedPosition(selectedPosition + 1);
                // selectEpg indexes the list last posted on epgsLiveData. It sets currentEpg,
                // which playEpg receives two steps later.
                this.fragment.viewModel.selectEpg(selectedPosition + 1);
                this.fragment.updateChannelInfo(this.fragment.viewModel.currentChannel);
                this.fragment.playEpg(this.fragment.viewModel.currentEpg);
                this.fragment.viewModel.epgPlaybackPending = false;
                this.fragment.binding.playerView.showController();
                this.fragment.controllerBinding.focusView.requestFocus();
                return;
            }
            // This branch handles playback that was not an EPG programme, or the last programme
            // ending. W() is called only when the wrapper's G is non-null; otherwise the end is
            // ignored.
            ExoPlayerWrapper wrapper = this.fragment.playerWrapper;
            if (wrapper.G != null) {
                wrapper.W();
                return;
            }
            return;
        }
        if (i != 3) {
            return;
        }
        if (this.fragment.seekToStartPending) {
            // Cleared before seekTo(0L) so that later ready states do not repeat the call.
            this.fragment.seekToStartPending = false;
            ((BasePlayer) this.fragment.playerWrapper.x).seekTo(0L);
        }
    }

    @Override  // Player.Listener
    public void onPlayWhenReadyChanged(boolean z, int i) {
    }

    // The older Player.Listener's onTracksChanged(TrackGroupArray, TrackSelectionArray); ExoPlayer
    // 2.19.1 has no such callback.
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelectionArray) {
    }

    @Override  // Player.Listener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {

    }

    @Override  // Player.Listener
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override  // Player.Listener
    public void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override  // Player.Listener
    public void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override  // Player.Listener
    public void onPlayerError(PlaybackException e) {
        Channel channel = this.fragment.viewModel.currentChannel;
        // Every playback error is reported with the channel's name and id before any filtering
        // happens.
        AppUtils.captureChannelEvent(channel.name, channel.id, e);
        // Only errors whose cause has a message containing "403" go on. Errors without a cause or
        // without a message stop here.
        if (e.getCause() == null) {
            return;
        }
        String message = e.getCause().getMessage();
        ChannelViewModel viewModel = fragment.viewModel;
        if (message == null || !message.contains("403")) {
            return;
        }
        Log.d("**com.example**", "error testing");
        // Forbidden stream: request a fresh stream token
        CompositeDisposable disposables = viewModel.disposables;
        ArenaApiClient repository = viewModel.repository;
        // The reissue request sends the currently stored token. CategoryResultMapper kind 11 is
        // flat-mapped over the response before the result is observed on the main thread.
        Single tokenRequest = repository.api.reissueStreamToken(repository.authHeader(), repository.prefs.prefs.getString("stream_token", null));
        CategoryResultMapper mapper = new CategoryResultMapper(repository, 11);
        Single scheduledRequest = new SingleFlatMap<>(tokenRequest, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // On success, ResponseConsumer's default branch stores the new token and posts it on
        // streamTokenLiveData. On failure, ResultConsumer's default branch re-posts the stored
        // token and reports the error. Either way, streamTokenLiveData observers receive a value.
        ResponseConsumer onSuccess = new ResponseConsumer(viewModel, 2);
        ResultConsumer onError = new ResultConsumer(viewModel, 3);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        scheduledRequest.subscribe(observer);
        // The observer is added to the view model's disposables, so a later selectChannel cancels
        // a reissue that is still in flight.
        disposables.add(observer);
    }

    @Override  // Player.Listener
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override  // Player.Listener
    public void onCues(List list) {

    }

    @Override  // Player.Listener
    public void onRepeatModeChanged(int i) {

    }

    @Override  // Player.Listener
    public void onTimelineChanged(Timeline timeline, int i) {

    }

    @Override  // Player.Listener
    public void onDeviceVolumeChanged(int i, boolean z) {

    }

    @Override  // Player.Listener
    public void onMetadata(Metadata metadata) {

    }

    @Override  // Player.Listener
    public void onIsPlayingChanged(boolean z) {
        // Only a change to playing has an effect. Pausing or stopping leaves the label state and
        // the buffering flag untouched.
        if (z) {
            this.fragment.emitterLabelState.setPlayer(this.fragment.playerWrapper.x);
            this.fragment.sharedViewModel.isBuffering = false;
        }
    }

    @Override  // Player.Listener
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override  // Player.Listener
    public void onPositionDiscontinuity(int i) {

    }

    @Override  // Player.Listener
    public void onPlayerStateChanged(boolean z, int i) {
    }
}
