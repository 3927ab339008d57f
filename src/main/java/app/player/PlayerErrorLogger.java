package app.player;

import com.obrizo.tv.screens.player.GuidePlayerActivity;

import java.util.List;

import app.ui2.AppUtils;
import y4.f1_2;
import y4.g0_2;
import y4.g1_2;
import y4.h0_2;
import y4.q0_2;
import y4.s0_2;
import y4.t0;

/**
 * Only f0 does work: it reports the error with a label for what was playing. Every other callback
 * is empty.
 */
public class PlayerErrorLogger implements t0.d {

  public final GuidePlayerActivity activity;

  public PlayerErrorLogger(GuidePlayerActivity activity) {
    this.activity = activity;
  }
  @Override
  public void f0(q0_2 error) {

    // Guide wins over movie. The label is "Guide: <name>" or "Movie: <name>", or "" when neither
    // is set.
    String label = activity.playerGuide != null ?
            new StringBuilder("Guide: ").append(activity.playerGuide.name).toString() : activity.movie != null ?
            new StringBuilder("Movie: ").append(activity.movie.name).toString() : "";

    // The movie id is sent only when a movie plays without a guide. Otherwise it is 0, so a guide
    // always reports 0.
    long id = activity.playerGuide == null && activity.movie != null ? activity.movie.id : 0L;

    AppUtils.captureChannelEvent(label, id, error);
  }

    @Override
    public void A(h0_2 data) {}

    @Override
    public void B(y4.m info) {}

    @Override
    public void C(s0_2 parameters) {}

    @Override
    public void D(boolean enabled) {}

    @Override
    public void E(int state) {}

    @Override
    public void F(g1_2 info) {}

    @Override
    public void L(g0_2 item, int reason) {}

    @Override
    public void M(boolean enabled) {}

    @Override
    public void N() {}

    @Override
    public void O() {}

    @Override
    public void P(t0 player, t0.c_2 events) {}

    @Override
    public void R(t0.b_2 commands) {}

    @Override
    public void S(float volume) {}

    @Override
    public void U(int state) {}

    @Override
    public void V(boolean flag, int state) {}

    @Override
    public void Y(d6.g0_2 groups, x6.h_2 selections) {}

    @Override
    public void Z(t0.e_2 oldPosition, t0.e_2 newPosition, int reason) {}

    @Override
    public void b(boolean enabled) {}

    @Override
    public void c0(boolean enabled) {}

    @Override
    public void d0(int width, int height) {}

    @Override
    public void g(b7.p_2 size) {}

    @Override
    public void h(List list) {}

    @Override
    public void k(int value) {}

    @Override
    public void l0(f1_2 timeline, int reason) {}

    @Override
    public void n0(int value, boolean flag) {}

    @Override
    public void o(t5.a_2 metadata) {}

    @Override
    public void o0(boolean enabled) {}

    @Override
    public void p0(q0_2 error) {

    }

    @Override
    public void y(int value) {}

    @Override
    public void z(boolean flag, int value) {}
}
