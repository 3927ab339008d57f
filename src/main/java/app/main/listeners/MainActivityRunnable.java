/*
 * Deferred UI steps for MainActivity that both send a D-pad right key event (action 0, key code
 * 22). Kind 0 then focuses the search view. Any other kind first makes the overlay and content
 * views visible and afterwards focuses the first navigation item.
 */
package app.main.listeners;

import android.view.KeyEvent;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.dispatchKeyEvent(new KeyEvent(0, 22));
                mainActivity.binding.searchView.requestFocus();
                return;
            default:
                // The views are made visible before the key event and focus request, since a
                // hidden view cannot take focus.
                mainActivity.binding.overlayView.setVisibility(0);
                mainActivity.binding.contentView.setVisibility(0);
                mainActivity.dispatchKeyEvent(new KeyEvent(0, 22));
                mainActivity.focusNavigationItem(R.id.recycler_first);
                return;
        }
    }
}
