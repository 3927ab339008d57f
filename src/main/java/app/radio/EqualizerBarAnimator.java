/*
 * Runnable that starts or stops the equalizer animation of one view in the fragment's button
 * container, picked by child index. With start set, it builds a looping set of three scaleY
 * animators once, caches it in the view's s field, and afterwards only resumes it when paused.
 * Otherwise it pauses that loop and plays a 200 ms collapse to scale 0.1, also built once and
 * cached in t. Because both sets are cached on the view, repeated runs reuse the same animators
 * instead of stacking new ones. RadioPlayerListener posts one instance per child, with staggered
 * delays.
 */
package app.radio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import es.claucookie.miniequalizerlibrary.EqualizerView;

public final class EqualizerBarAnimator implements Runnable {
  public final RadioFragment fragment;
  public final int index;
  public final boolean start;

  public EqualizerBarAnimator(RadioFragment fragment, int index, boolean start) {
    this.fragment = fragment;
    this.index = index;
    this.start = start;
  }

  @Override
  public void run() {
    RadioFragment fragment = this.fragment;
    int index = this.index;
    boolean start = this.start;

    // The child at index must be an EqualizerView, and getChildAt returns null for an index
    // outside the container.
    EqualizerView bar =
        (EqualizerView) fragment.binding.buttonContainer.getChildAt(index);

    if (start) {
      if (bar.s == null) {
        ObjectAnimator bar1Animator = ObjectAnimator.ofFloat(bar.p, "scaleY",
            0.2f, 0.8f, 0.1f, 0.1f, 0.3f, 0.1f, 0.2f, 0.8f, 0.7f, 0.2f, 0.4f, 0.9f,
            0.7f, 0.6f, 0.1f, 0.3f, 0.1f, 0.4f, 0.1f, 0.8f, 0.7f, 0.9f, 0.5f, 0.6f,
            0.3f, 0.1f);
        bar1Animator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator bar2Animator = ObjectAnimator.ofFloat(bar.q, "scaleY",
            0.2f, 0.5f, 1.0f, 0.5f, 0.3f, 0.1f, 0.2f, 0.3f, 0.5f, 0.1f, 0.6f, 0.5f,
            0.3f, 0.7f, 0.8f, 0.9f, 0.3f, 0.1f, 0.5f, 0.3f, 0.6f, 1.0f, 0.6f, 0.7f,
            0.4f, 0.1f);
        bar2Animator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator bar3Animator = ObjectAnimator.ofFloat(bar.r, "scaleY",
            0.6f, 0.5f, 1.0f, 0.6f, 0.5f, 1.0f, 0.6f, 0.5f, 1.0f, 0.5f, 0.6f, 0.7f,
            0.2f, 0.3f, 0.1f, 0.5f, 0.4f, 0.6f, 0.7f, 0.1f, 0.4f, 0.3f, 0.1f, 0.4f,
            0.3f, 0.7f);
        bar3Animator.setRepeatCount(ValueAnimator.INFINITE);

        bar.s = new AnimatorSet();
        bar.s.playTogether(bar2Animator, bar3Animator, bar1Animator);
        // setDuration on the set applies to every child animator, so each pass over the keyframes
        // lasts v milliseconds.
        bar.s.setDuration(bar.v);
        bar.s.setInterpolator(new LinearInterpolator());
        bar.s.start();
      } else if (bar.s.isPaused()) {
        bar.s.resume();
      }
    } else {
      // Pausing rather than cancelling keeps the current frame, so a later start resumes mid-loop.
      if (bar.s != null && bar.s.isRunning() && bar.s.isStarted()) {
        bar.s.pause();
      }
      // A single target value makes each animator run from the bar's current scale down to 0.1.
      if (bar.t == null) {
        ObjectAnimator bar1Animator =
            ObjectAnimator.ofFloat(bar.p, "scaleY", 0.1f);
        ObjectAnimator bar2Animator =
            ObjectAnimator.ofFloat(bar.q, "scaleY", 0.1f);
        ObjectAnimator bar3Animator =
            ObjectAnimator.ofFloat(bar.r, "scaleY", 0.1f);

        bar.t = new AnimatorSet();
        bar.t.playTogether(bar3Animator, bar2Animator, bar1Animator);
        bar.t.setDuration(200);
        bar.t.start();
      } else if (!bar.t.isStarted()) {
        bar.t.start();
      }
    }
  }
}
