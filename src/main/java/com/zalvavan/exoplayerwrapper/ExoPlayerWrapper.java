/*
 * Wraps one ExoPlayer for a screen. The constructor builds the track selector, the player and the
 * HTTP data source factory, then registers the wrapper as a player listener and a lifecycle
 * observer. T builds a source for a Uri and W prepares it; a retry runs W again on the same
 * source. A connection failure or timeout sets badConnection, tells the ConnectionCallback and
 * posts W after RETRY_DELAY_MS. Reaching STATE_READY clears the flag and reports the restore.
 * Pending retries are dropped on each prepare and on destroy, where the player is released.
 */
package com.zalvavan.exoplayerwrapper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.iliria.tv.R;

import app.main.listeners.ClickActionHandler;
import app.network.ConnectionCallback;

import okhttp3.OkHttpClient;

/**
 * One ExoPlayer for a screen: HLS or progressive sources over HTTP, attached to an optional
 * PlayerView, released when the owner is destroyed. The audio, video and subtitle buttons open a
 * track choice for their track type.
 */
public class ExoPlayerWrapper implements Player.Listener, DefaultLifecycleObserver {
    /** Delay before a stream that lost its connection is prepared again. */
    public static final long RETRY_DELAY_MS = 3000;

    public final Context p;
    /**
     * Shared with the player. A preferred audio language set here applies to every source prepared
     * later.
     */
    public final DefaultTrackSelector D;
    /** The player, under the three names the screens use. */
    public final ExoPlayer x;
    public final ExoPlayer exoPlayer;
    public final ExoPlayer player;
    public final PlayerView playerView;
    public final ConnectionCallback connectionCallback;
    public final DataSource.Factory dataSourceFactory;
    /**
     * Bound to the main looper and used only for retry posts, so clearing all its callbacks
     * cancels every pending retry.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Applied again on every prepare, retries included, so a retry restores this setting and not
     * the current play or pause state.
     */
    public final boolean playWhenReady;
    /** The Uri playing now and its source (null until the first T). */
    public Uri H;
    public MediaSource G;
    /**
     * Set by each network error and cleared at the next STATE_READY. Several failures in a row
     * still give only one onConnectionRestored.
     */
    public boolean badConnection;

    public ExoPlayerWrapper(Context context, boolean loop, boolean playWhenReady, LifecycleOwner owner,
                            int extensionRendererMode, PlayerView playerView, Player.Listener listener,
                            ConnectionCallback connectionCallback, String audioLanguage,
                            View audioButton, View videoButton, View subtitleButton,
                            OkHttpClient httpClient, String userAgent) {
        this.p = context;
        this.playerView = playerView;
        this.connectionCallback = connectionCallback;
        this.playWhenReady = playWhenReady;
        D = new DefaultTrackSelector(context);
        if (audioLanguage != null) {
            D.setParameters(D.buildUponParameters().setPreferredAudioLanguage(audioLanguage));
        }
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(context).setExtensionRendererMode(extensionRendererMode);
        // The extension renderer mode decides whether extension decoders are used, and whether
        // they come before the built-in ones.
        x = new ExoPlayer.Builder(context, renderersFactory).setTrackSelector(D).build();
        exoPlayer = x;
        player = x;
        x.setRepeatMode(loop ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        // Only the timeouts are copied from the OkHttp client; requests go through
        // DefaultHttpDataSource, which also follows redirects between http and https.
        dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(httpClient.connectTimeoutMillis())
                .setReadTimeoutMs(httpClient.readTimeoutMillis())
                .setAllowCrossProtocolRedirects(true);
        // The retry and restore logic in onPlayerError and onPlaybackStateChanged only runs
        // because of this registration.
        x.addListener(this);
        if (listener != null) {
            x.addListener(listener);
        }
        if (playerView != null) {
            playerView.setPlayer(x);
        }
        if (audioButton != null) {
            audioButton.setOnClickListener(v -> showTrackChoice(R.string.select_audio_track, C.TRACK_TYPE_AUDIO));
        }
        if (videoButton != null) {
            videoButton.setOnClickListener(new ClickActionHandler(this, 5));
        }
        if (subtitleButton != null) {
            subtitleButton.setOnClickListener(v -> showTrackChoice(R.string.select_subtitle_track, C.TRACK_TYPE_TEXT));
        }
        // owner must not be null. This registration is what makes onDestroy release the player.
        owner.getLifecycle().addObserver(this);
    }

    /** Prepares the Uri (HLS when it names an m3u8 playlist) and plays it when playWhenReady. */
    public void T(Uri uri) {
        H = uri;
        MediaItem item = MediaItem.fromUri(uri);
        // Any Uri whose text contains m3u8 anywhere, for example in a query parameter, is built as
        // HLS. Every other Uri is built as a progressive source.
        if (uri.toString().contains("m3u8")) {
            G = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        } else {
            G = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        }
        W();
    }

    /** Prepares the current source again from its start. */
    public void W() {
        // Drops a retry scheduled for an earlier failure, so the source is not prepared a second
        // time.
        handler.removeCallbacksAndMessages(null);
        x.setMediaSource(G);
        // T must have run first so that G is set. setMediaSource resets the position, so a retry
        // restarts the stream.
        x.prepare();
        x.setPlayWhenReady(playWhenReady);
    }

    /** Index of the first renderer of the given track type, or C.INDEX_UNSET when there is none. */
    public int Q(int trackType) {
        // The renderer order is fixed when the player is built. If audio were the renderer at
        // index 1, Q(C.TRACK_TYPE_AUDIO) would return 1.
        for (int i = 0; i < x.getRendererCount(); i++) {
            if (x.getRendererType(i) == trackType) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    public void showTrackChoice(int titleId, int trackType) {
        new TrackSelectionDialogBuilder(p, p.getString(titleId), x, trackType)
                .setTheme(R.style.DialogTheme)
                .build()
                .show();
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        int code = error.errorCode;
        // Only connection failures and timeouts are retried. Other errors, such as HTTP status or
        // decoder errors, are passed over here.
        if (code != PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
                && code != PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
            return;
        }
        badConnection = true;
        if (connectionCallback != null) {
            connectionCallback.onBadConnection();
        }
        if (G != null) {
            // Each network error posts a retry. Because W clears the handler first, two retries
            // posted close together lead to one prepare.
            handler.postDelayed(this::W, RETRY_DELAY_MS);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only reaching READY after a flagged failure counts; buffering without an error never
        // reports a restore.
        if (state == Player.STATE_READY && badConnection) {
            badConnection = false;
            if (connectionCallback != null) {
                connectionCallback.onConnectionRestored();
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Cancels a pending retry, so W cannot run on the released player.
        handler.removeCallbacksAndMessages(null);
        if (playerView != null) {
            // Detaches the view first, so it no longer points to the player that is about to be
            // released.
            playerView.setPlayer(null);
        }
        x.release();
    }
}
