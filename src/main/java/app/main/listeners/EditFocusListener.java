package app.main.listeners;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

/** MainFocusColorListener under the name the menu uses for the search field. */
public final class EditFocusListener implements View.OnFocusChangeListener {
    public final MainFocusColorListener listener;

    public EditFocusListener(MainActivity activity, int kind) {
        this.listener = new MainFocusColorListener(activity, kind);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(view, hasFocus);
    }
}
