package app.player;

import android.util.Log;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

import java.util.List;

import app.tv.data.ApiRepository;
import app.tv.data.CategoryResultMapper;
import app.ui2.AppUtils;

import y4.f1_2;
import y4.g0_2;
import y4.g1_2;
import y4.h0_2;
import y4.q0_2;
import y4.s0_2;
import y4.t0;

/**
 * Only U, f0 and o0 do any work; every other callback here is a no-op.
 */
public class PlaybackEventListener implements t0.d {
    public final PlayerFragment fragment;

    public PlaybackEventListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // y4.t0.d
    public void A(h0_2 mediaMetadata) {

    }

    @Override  // y4.t0.d
    public void B(y4.m deviceInfo) {

    }

    @Override  // y4.t0.d
    public void C(s0_2 playbackParameters) {

    }

    @Override  // y4.t0.d
    public void D(boolean z) {
    }

    @Override  // y4.t0.d
    public void E(int i) {
    }

    @Override  // y4.t0.d
    public void F(g1_2 tracksInfo) {

    }

    @Override  // y4.t0.d
    public void L(g0_2 mediaItem, int i) {

    }

    @Override  // y4.t0.d
    public void M(boolean z) {

    }

    @Override  // y4.t0.d
    public void N() {
    }

    @Override  // y4.t0.d
    public void O() {
    }

    @Override  // y4.t0.d
    public void P(t0 player, t0.c_2 events) {

    }

    @Override  // y4.t0.d
    public void R(t0.b_2 commands) {

    }

    @Override  // y4.t0.d
    public void S(float f) {
    }

    @Override  // y4.t0.d
    public void U(int i) {
        // 4: playback ended, 3: player ready
        if (i == 4) {
            int selectedPosition = this.fragment.controllerBinding.channelGrid.getSelectedPosition();
            // When playback ends while an EPG entry is playing and the grid selection is below
            // epgAdapter.a() minus one, the next programme is selected, shown and played.
            if (this.fragment.isEpgPlaying && selectedPosition < this.fragment.epgAdapter.a() - 1) {
                // progressView is restarted both before and after switching, and
                // epgPlaybackPending is cleared after playEpg, in the same order as
                // EpgAdapter.onItemClick.
                this.fragment.binding.progressView.restart();
                this.fragment.controllerBinding.channelGrid.setSelectedPosition(selectedPosition + 1);
                this.fragment.viewModel.selectEpg(selectedPosition + 1);
                this.fragment.updateChannelInfo(this.fragment.viewModel.currentChannel);
                this.fragment.playEpg(this.fragment.viewModel.currentEpg);
                this.fragment.viewModel.epgPlaybackPending = false;
                this.fragment.binding.progressView.restart();
                this.fragment.controllerBinding.focusView.requestFocus();
                return;
            }
            ExoPlayerWrapper wrapper = this.fragment.playerWrapper;
            // Otherwise W() runs only when G is set; with G null the ended state is ignored.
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
            // Cleared before Z(0L) so that later ready states do not repeat the call.
            this.fragment.seekToStartPending = false;
            ((y4.d) this.fragment.playerWrapper.x).Z(0L);
        }
    }

    @Override  // y4.t0.d
    public void V(boolean z, int i) {
    }

    @Override  // y4.t0.d
    public void Y(d6.g0_2 trackGroups, x6.h_2 trackSelectionArray) {
    }

    @Override  // y4.t0.d
    public void Z(t0.e_2 oldPosition, t0.e_2 newPosition, int i) {

    }

    @Override  // y4.t0.d
    public void b(boolean z) {
    }

    @Override  // y4.t0.d
    public void c0(boolean z) {
    }

    @Override  // y4.t0.d
    public void d0(int i, int i2) {
    }

    @Override  // y4.t0.d
    public void f0(q0_2 e) {
        // Every error is reported for the current channel before any filtering, so currentChannel
        // must be set here.
        Channel channel = this.fragment.viewModel.currentChannel;
        AppUtils.captureChannelEvent(channel.name, channel.id, e);
        if (e.getCause() == null) {
            return;
        }
        String message = e.getCause().getMessage();
        ChannelViewModel viewModel = fragment.viewModel;
        // Only a cause whose message contains "403" starts a token refresh; no cause or a null
        // message stops here.
        if (message == null || !message.contains("403")) {
            return;
        }
        Log.d("**com.example**", "error testing");
        // Forbidden stream: request a fresh stream token
        wd.b_2 disposables = viewModel.disposables;
        ApiRepository repository = viewModel.repository;
        // The stored token is sent as is and may be null if none was saved.
        vd.n_2 tokenRequest = repository.api.refreshStreamToken(repository.authHeader(), repository.prefs.sharedPreferences.getString("stream_token", null));
        CategoryResultMapper mapper = new CategoryResultMapper(repository, 11);
        vd.n_2 scheduledRequest = new ie.c_2<>(tokenRequest, mapper).i(se.a_2.c).e(ud.b_2.a());
        // Success saves and emits the new token (ResponseConsumer default branch); failure
        // re-emits the stored token and reports the error (ResultConsumer default branch).
        ResponseConsumer onSuccess = new ResponseConsumer(viewModel, 2);
        ResultConsumer onError = new ResultConsumer(viewModel, 3);
        ce.e_2 observer = new ce.e_2<>(onSuccess, onError);
        scheduledRequest.b(observer);
        disposables.c(observer);
    }

    @Override  // y4.t0.d
    public void g(b7.p_2 videoSize) {

    }

    @Override  // y4.t0.d
    public void h(List list) {

    }

    @Override  // y4.t0.d
    public void k(int i) {

    }

    @Override  // y4.t0.d
    public void l0(f1_2 timeline, int i) {

    }

    @Override  // y4.t0.d
    public void n0(int i, boolean z) {

    }

    @Override  // y4.t0.d
    public void o(t5.a_2 metadata) {

    }

    @Override  // y4.t0.d
    public void o0(boolean z) {
        // Only a true value clears isBuffering; false leaves it as it was.
        if (z) {
            this.fragment.epgSelectedLiveData.d(this.fragment.playerWrapper.x);
            this.fragment.sharedViewModel.isBuffering = false;
        }
    }

    @Override  // y4.t0.d
    public void p0(q0_2 error) {

    }

    @Override  // y4.t0.d
    public void y(int i) {

    }

    @Override  // y4.t0.d
    public void z(boolean z, int i) {
    }
}
