/*
 * Runnable that sends MainActivity a key event with action 0 and key code 22, the D-pad right key.
 * Kind 0 does only that. Any other kind then also requests focus on the category list.
 */
package app.main.listeners;

import android.view.KeyEvent;

import com.obrizo.tv.screens.main.MainActivity;

public final class KeyRightRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public KeyRightRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                mainActivity.dispatchKeyEvent(new KeyEvent(0, 22));
                return;
            }
            default: {
                MainActivity mainActivity2 = this.activity;
                mainActivity2.dispatchKeyEvent(new KeyEvent(0, 22));
                // The focus request comes after the key event, so it decides where focus ends up
                // even if the key moved it elsewhere.
                mainActivity2.binding.categoryRecycler.requestFocus();
                return;
            }
        }
    }
}
