/*
 * Forwards fluent animation calls to the framework animator of a view held only weakly, so the
 * wrapper does not keep the view alive; once the view is collected each call does nothing. Setters
 * return the wrapper for chaining, and listeners are adapted so their callbacks receive the
 * animated view rather than the framework Animator.
 */
package app.view.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import appbar.DecorActionBar;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorWrapper {
    public WeakReference<View> viewRef;

    public ViewPropertyAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewPropertyAnimatorWrapper alpha2(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }

        return this;
    }

    /**
     * Stops whatever animation the view's animator is running; once the view is gone nothing
     * happens.
     */
    public void cancel2() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }

    }

    public ViewPropertyAnimatorWrapper setDuration2(long duration) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }

        return this;
    }

    public ViewPropertyAnimatorWrapper setListener2(ViewPropertyAnimatorListener listener) {
        View view = this.viewRef.get();
        if (view != null) {
            this.applyListener(view, listener);
        }

        return this;
    }

    /**
     * Wraps the listener so each start, end and cancel is reported with the view; a null listener
     * removes the current one instead.
     */
    public final void applyListener(final View view, final ViewPropertyAnimatorListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }

    public ViewPropertyAnimatorWrapper setUpdateListener2(final ViewPropertyAnimatorUpdateListener listener) {
        View view = this.viewRef.get();
        if (view != null) {
            // A null listener leaves updateListener null, which clears any update listener on the
            // animator.
            ValueAnimator.AnimatorUpdateListener updateListener = null;
            if (listener != null) {
                // The listener passed in must be a DecorActionBar.ContainerUpdateListener, because
                // the cast runs on every update frame and any other type fails with a
                // ClassCastException once the animation runs.
                updateListener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The only update callback in use redraws the parent of the action bar container.
                        ((View) ((DecorActionBar.ContainerUpdateListener) listener).this$0.containerView.getParent()).invalidate();
                    }
                };
            }

            view.animate().setUpdateListener(updateListener);
        }

        return this;
    }

    public ViewPropertyAnimatorWrapper translationY2(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }

        return this;
    }
}
