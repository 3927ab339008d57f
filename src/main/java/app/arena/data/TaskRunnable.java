/*
 * A third dispatch runnable of the same two-argument shape: run() casts the stored pair by kind
 * and performs a UI, player or provider step. The larger branches choose the starting channel for
 * the home screen, fill the speedtest failure or server-selection page, and apply a batched
 * internal player update. Others publish a progressive period's seek map and start loading, report
 * the network type, or complete a deferred provider once. The rest forward one value to a Room,
 * audio, DRM or video listener. Kinds 0 to 10 are explicit, and any other value runs the provider
 * branch.
 */
package app.arena.data;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.iliria.tv.R;

import audio.AudioListener;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import components.EmptyProvider;
import components.PendingProvider;
import app.home.HomeFragment;
import app.main.listeners.ClickHandler;
import media.MediaUtils;
import media.StateObserver;
import servers.TestServer;
import source.LoadingPeriod;
import speedtest.RetryClickListener;
import speedtest.StartClickListener;
import video.VideoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import player.CompositeTimeline;
import player.PlaybackState;
import player.PlayerCore;
import player.PlayerInternal;

// Runs one of several small tasks on two objects; kind picks the task.
public final class TaskRunnable implements Runnable {
    /**
     * Cast per kind in run(); only kind 3 checks its second argument for null.
     */
    public final Object first, second;
    public final int kind;

    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ListenerHolder listenerHolder = (ListenerHolder) this.first;
                String string = (String) this.second;
                // Passes the shared immutable empty list, unlike ActionRunnable kind 0, so the
                // callback must not add to it.
                listenerHolder.listener.onQuery(string, Collections.emptyList());
                return;
            }
            case 1: {
                final HomeFragment homeFragment = (HomeFragment) this.first;
                final List channels = (List) this.second;
                int counter = HomeFragment.DEFAULT_TAB;

                boolean found = false;
                // Picks the first channel whose num is 1, checking for null before the boxed value
                // is unboxed. Without a match the first channel is chosen, and an empty list
                // leaves the previous selection in place. With nums [3, 1, 1] the second channel
                // wins.
                for (Object channelObj : channels) {
                    Channel channel = (Channel) channelObj;
                    if (channel.num != null && channel.num == 1) {
                        homeFragment.viewModel.selectedChannel = channel;
                        int index = channels.indexOf(channel);
                        found = true;
                        break;
                    }
                }
                if (!found && channels.size() > 0) {
                    homeFragment.viewModel.selectedChannel = (Channel) channels.get(0);
                }
                // channelsReady is set only after selectedChannel, so an observer reacting to it
                // reads the new selection; it is set even for an empty list.
                homeFragment.viewModel.channelsReady.setValue(null);
                return;
            }
            case 2: {
                SpeedtestActivity.InitThread initThread = (SpeedtestActivity.InitThread) this.first;
                Throwable error = (Throwable) this.second;
                TextView errorText = (TextView) initThread.outer.findViewById(R.id.fail_text);
                // Joins the configuration-failure string and the throwable message with ": "; a
                // null message shows as the text null.
                errorText.setText(initThread.outer.getString(R.string.initFail_configError) + ": " + error.getMessage());

                Button retry = (Button) initThread.outer.findViewById(R.id.fail_button);
                retry.setText(R.string.initFail_retry);
                // Retry is wired with the init thread and this button, the same way as the
                // no-servers path in kind 3.
                retry.setOnClickListener(new RetryClickListener(initThread, retry, 0));
                return;
            }
            case 3: {
                // ServerSelected
                SpeedtestActivity.InitThread.ServerCallback callback = (SpeedtestActivity.InitThread.ServerCallback) this.first;
                TestServer server = (TestServer) this.second;
                // A null server shows the failure page with the initFail_noServers text and a
                // retry button; otherwise the server-select page is built.
                if (server == null) {
                    int t = SpeedtestActivity.classInit;
                    callback.parent.outer.showPage(R.id.page_fail);

                    TextView errorText = (TextView) callback.parent.outer.findViewById(R.id.fail_text);
                    errorText.setText(callback.parent.outer.getString(R.string.initFail_noServers));

                    Button retry = (Button) callback.parent.outer.findViewById(R.id.fail_button);
                    retry.setText(R.string.initFail_retry);
                    retry.setOnClickListener(new RetryClickListener(callback.parent, retry, 0));
                } else {
                    SpeedtestActivity speedtestActivity = callback.parent.outer;
                    TestServer[] servers = speedtestActivity.speedtest.getServers();
                    speedtestActivity.showPage(R.id.page_serverSelect);
                    speedtestActivity.serversShown = true;

                    // Leave out servers whose latency is -1
                    ArrayList<TestServer> newServers = new ArrayList<TestServer>();

                    // Order is preserved, so spinner position i matches newServers element i; both
                    // are passed to StartClickListener.
                    for (TestServer serv : servers) {
                        if (serv.latency != -1)
                            newServers.add(serv);
                    }

                    // If server was itself filtered out, indexOf returns -1 and that value goes to
                    // setSelection unchanged.
                    int serverIndex = newServers.indexOf(server);

                    Spinner spinner = (Spinner) speedtestActivity.findViewById(R.id.serverList);

                    ArrayList<String> serverNames = new ArrayList<String>();
                    for (TestServer s : newServers) {
                        serverNames.add(s.name);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(speedtestActivity, android.R.layout.simple_spinner_dropdown_item, serverNames.toArray(new String[0]));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(serverIndex);

                    Button startBtn = (Button) speedtestActivity.findViewById(R.id.start);

                    startBtn.setOnClickListener(new StartClickListener(speedtestActivity, newServers, spinner, startBtn));
                }
                return;
            }
            case 4: {
                PlayerCore player = (PlayerCore) this.first;
                PlayerInternal.Update update = (PlayerInternal.Update) this.second;
                long position;
                boolean pendingReason;
                boolean positionChanged = false;
                // Each update subtracts its operationCount from pendingUpdates, and the state is
                // applied only when the count reaches 0; reasons are stored first so they survive
                // until then. With 3 pending, an update of count 2 leaves 1 and returns after
                // saving its reasons, and a following update of count 1 reaches 0 and applies.
                int remaining = player.pendingUpdates - update.operationCount;
                player.pendingUpdates = remaining;
                if (update.hasReason) {
                    player.updateReason = update.reason;
                    player.hasPendingReason = true;
                }
                if (update.hasChangeReason) {
                    player.changeReason = update.changeReason;
                }
                if (remaining != 0) return;
                Timeline timeline = update.state.timeline;
                // A switch from a non-empty to an empty timeline resets the masking index and
                // position to -1 and 0.
                if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                    player.maskingIndex = -1;
                    player.maskingPositionMs = 0L;
                }
                if (!timeline.isEmpty()) {
                    // A non-empty timeline must be a CompositeTimeline. Its children go to the
                    // holders by position, and checkState throws IllegalStateException if the
                    // counts differ.
                    List timelines = Arrays.asList(((CompositeTimeline) timeline).children);
                    Assertions.checkState(timelines.size() == player.holders.size());
                    for (int i = 0; i < timelines.size(); ++i) {
                        player.holders.get((int) i).timeline = (Timeline) timelines.get(i);
                    }
                }
                // A position is computed only when a reason is pending and the period id or
                // position differs from the current state. Ad periods and empty timelines keep the
                // raw position, and others go through toWindowPosition. Otherwise position is the
                // constant -9223372036854775807L and positionChanged stays false.
                if (player.hasPendingReason) {
                    boolean changed = !update.state.periodId.equals(player.playbackState.periodId) || update.state.position != player.playbackState.startPosition ? true : positionChanged;
                    if (changed) {
                        PlaybackState state = update.state;
                        if (timeline.isEmpty() || update.state.periodId.isAd()) {
                            position = state.position;
                        } else {
                            position = player.toWindowPosition(timeline, state.periodId, state.position);
                        }
                    } else {
                        position = -9223372036854775807L;
                    }
                    // pendingReason takes the initial false in both branches, so every applied
                    // update clears hasPendingReason.
                    pendingReason = positionChanged;
                    positionChanged = changed;
                } else {
                    position = -9223372036854775807L;
                    pendingReason = positionChanged;
                }
                player.hasPendingReason = pendingReason;
                player.updateState(update.state, 1, player.changeReason, false, positionChanged, player.updateReason, position, -1);
                return;
            }
            case 5: {
                AudioListener.Dispatcher dispatcher = (AudioListener.Dispatcher) this.first;
                Exception exception = (Exception) this.second;
                AudioRendererEventListener owner = dispatcher.listener;
                int LOG_TAG = MediaUtils.classInit;
                owner.onAudioSinkError(exception);
                return;
            }
            case 6: {
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                final DrmSessionEventListener listener = (DrmSessionEventListener) this.second;
                // Window index and media period id come from the dispatcher, so the listener
                // learns which period's keys loaded.
                listener.onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                return;
            }
            case 7: {
                LoadingPeriod period = (LoadingPeriod) this.first;
                final SeekMap seekTable = (SeekMap) this.second;
                // With headers non-null, the stored map is an unseekable one with start 0 and the
                // duration constant. durationUs and the seekable flag sent on still come from the
                // given map.
                period.seekTable = period.headers == null ? seekTable : new SeekMap.Unseekable(-9223372036854775807L, 0L);
                period.durationUs = seekTable.getDurationUs();
                boolean live = false;
                // The period is live only when length is -1 and the given map's duration equals
                // that same constant; dataType is then 7, otherwise 1.
                if (period.length == -1L && seekTable.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                period.isLive = live;
                period.dataType = period.isLive ? 7 : 1;
                ((ProgressiveMediaSource) period.listener).onSourceInfoRefreshed(period.durationUs, seekTable.isSeekable(), period.isLive);
                // The source is told first; loading starts only afterwards, and only if the period
                // has not been released.
                if (!period.released) {
                    period.startLoading();
                }
                return;
            }
            case 8: {
                StateObserver observer = (StateObserver) this.first;
                NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) this.second;
                int state = 0;

                // The state is read under the observer's lock, but the listener is called after
                // the lock is released, so its callback never runs while holding it.
                synchronized (observer.lock) {
                    state = observer.state;
                }

                listener.onNetworkTypeChanged(state);
                return;
            }
            case 9: {
                VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) this.first;
                VideoSize size = (VideoSize) this.second;
                VideoRendererEventListener listener = dispatcher.listener;
                int LOG_TAG = MediaUtils.classInit;
                // Size changes, like decoder releases in kind 10, go straight to the listener with
                // no filtering.
                listener.onVideoSizeChanged(size);
                return;
            }
            case 10: {
                VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) this.first;
                String string = (String) this.second;
                VideoRendererEventListener listener = dispatcher.listener;
                int LOG_TAG = MediaUtils.classInit;
                listener.onVideoDecoderReleased(string);
                return;
            }
            default: {
                PendingProvider pending = (PendingProvider) this.first;
                Provider provider = (Provider) this.second;
                Deferred.DeferredHandler handler = null;
                // The provider can be set only once: delegate must still be
                // EmptyProvider.INSTANCE, or IllegalStateException is thrown. Handler and delegate
                // are swapped under the PendingProvider's monitor, and the handler runs after the
                // lock is released.
                if (pending.delegate == EmptyProvider.INSTANCE) {
                    Object lock = pending;
                    synchronized (lock) {
                        handler = pending.handler;
                        pending.handler = null;
                        pending.delegate = provider;
                    }
                    handler.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
        }
    }
}
