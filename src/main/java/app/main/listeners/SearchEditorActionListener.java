/*
 * Forwards each editor action of the menu's search field to a SearchActionListener built for the
 * given activity and returns its answer unchanged, so that answer alone decides whether the action
 * counts as handled.
 */
package app.main.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.obrizo.tv.screens.main.MainActivity;

/** SearchActionListener under the name the menu uses for the search field. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActionListener listener;

    public SearchEditorActionListener(MainActivity activity) {
        this.listener = new SearchActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return listener.onEditorAction(view, actionId, event);
    }
}
