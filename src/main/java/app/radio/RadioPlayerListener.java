package app.radio;

import android.os.Handler;

import b7.p_2;

import java.util.List;

import app.ui2.AppUtils;

import x6.h_2;

import y4.f1_2;
import y4.g0_2;
import y4.g1_2;
import y4.h0_2;
import y4.m;
import y4.q0_2;
import y4.s0_2;
import y4.t0;
import y4.x;

/**
 * Player callbacks for the radio screen. Only metadata, play-state changes and one error callback
 * do anything.
 */
public class RadioPlayerListener implements t0.d {
  public final RadioFragment fragment;

  public RadioPlayerListener(RadioFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void P(t0 player, t0.c_2 events) {

  }

  @Override
  public void A(h0_2 metadata) {
    this.fragment.binding.subtitleView.setText(metadata.p);
  }

  @Override
  public void R(t0.b_2 availableCommands) {

  }

  @Override
  public void U(int repeatMode) {

  }

  @Override
  public void M(boolean shuffleModeEnabled) {

  }

  @Override
  public void p0(q0_2 error) {

  }

  @Override
  public void o0(boolean isPlaying) {
    for (int i = 0, l = fragment.binding.buttonContainer.getChildCount(); i < l; i++) {
      // Delays spread evenly up to 500 ms with integer division. With 4 bars they are 125, 250,
      // 375 and 500 ms. An empty container posts nothing, so l is never zero here.
      new Handler().postDelayed(
          new EqualizerBarAnimator(this.fragment, i, isPlaying), 500 * (i + 1) / l);
    }

    // The flag is written and d() called only when the play state actually changes, not on
    // repeated callbacks.
    if (isPlaying != this.fragment.viewModel.processing.q) {
      this.fragment.viewModel.processing.q = isPlaying;
      this.fragment.viewModel.processing.d();
    }
    if (isPlaying) {
      // Runs on every switch to playing, so the dependency always holds the current player.
      fragment.dependency.setPlayer(fragment.player.x);
      fragment.viewModel.hasMore = true;
    }
  }

  @Override
  public void c0(boolean shuffleModeEnabled) {

  }

  @Override
  public void f0(q0_2 error) {
    try {
      // A null selectedRadio throws here. The catch below still clears the processing flag.
      AppUtils.logPlaybackError("radio: "
              + this.fragment.selectedRadio.name,
          this.fragment.selectedRadio.id,
          error);
      // Only acts while processing.q is set. Otherwise the error is just logged.
      if (this.fragment.viewModel.processing.q) {
        // 3 is the player's ready state
        if (((x) this.fragment.player.x).f() == 3) {
          ((x) this.fragment.player.x).u0(false);
        }
        this.fragment.viewModel.processing.f(false);
      }
    } catch (Exception e) {
      this.fragment.viewModel.processing.f(false);
    }
  }

  @Override
  public void N() {

  }

  @Override
  public void O() {

  }

  @Override
  public void V(boolean playWhenReady, int reason) {

  }

  @Override
  public void S(float volume) {

  }

  @Override
  public void k(int state) {

  }

  @Override
  public void n0(int playbackState, boolean playWhenReady) {

  }

  @Override
  public void D(boolean isLoading) {

  }

  @Override
  public void b(boolean shuffleModeEnabled) {

  }

  @Override
  public void o(t5.a_2 o) {

  }

  @Override
  public void L(g0_2 mediaItem, int reason) {

  }

  @Override
  public void d0(int width, int height) {

  }

  @Override
  public void Y(d6.g0_2 trackGroups, h_2 trackSelections) {

  }

  @Override
  public void l0(f1_2 timeline, int reason) {

  }

  @Override
  public void Z(t0.e_2 oldPosition, t0.e_2 newPosition, int reason) {

  }

  @Override
  public void y(int state) {

  }

  @Override
  public void C(s0_2 playbackParameters) {

  }

  @Override
  public void z(boolean shuffleModeEnabled, int state) {

  }

  @Override
  public void B(m trackGroups) {

  }

  @Override
  public void h(List cues) {

  }

  @Override
  public void F(g1_2 mediaMetadata) {

  }

  @Override
  public void E(int what) {

  }

  @Override
  public void g(p_2 cues) {

  }
}
