/*
 * Passes every focus change to one MainFocusListener, built in the constructor from the activity
 * and kind. The wrapper adds nothing of its own.
 */
package app.main.listeners;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

/** MainFocusListener under the name the menu uses for its buttons. */
public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final MainFocusListener listener;

    public ViewFocusListener(MainActivity activity, int kind) {
        this.listener = new MainFocusListener(activity, kind);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(view, hasFocus);
    }
}
