package info;

import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.info.InfoActivity;

/**
 * Keys on the info text: the arrow keys scroll it (not handled here), and OK or Enter closes the
 * info screen.
 */
public final class InfoKeyListener implements View.OnKeyListener {

    public final InfoActivity activity;

    public InfoKeyListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.finish();
            return true;
        }
        return false;
    }
}
