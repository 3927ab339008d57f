/*
 * Runs an action once, just before the view's next draw, then unregisters itself; attach registers
 * it as both pre-draw and attach-state listener, and a detach before drawing removes it without
 * running the action.
 */
package app.view.compat;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public ViewTreeObserver viewTreeObserver;
    public final Runnable action;

    public OneShotPreDrawListener(View view, Runnable action) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    public static OneShotPreDrawListener attach(View view, Runnable action) {
        Objects.requireNonNull(view, "view == null");
        OneShotPreDrawListener result = new OneShotPreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(result);
        view.addOnAttachStateChangeListener(result);
        return result;
    }

    public void detachListeners() {
        // An observer kept from earlier can stop being alive once the view joins a window, so
        // removal then falls back to the view's current observer.
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        this.detachListeners();
        this.action.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Keeps the stored observer current after a reattach so detachListeners removes the
        // listener from the live one.
        this.viewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        this.detachListeners();
    }
}
