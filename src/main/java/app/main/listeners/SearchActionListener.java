/*
 * Starts a channel search from the on-screen keyboard. Only the IME search action is handled: a
 * non-empty query from the search input is passed to the view model's searchChannels, and then the
 * keyboard is hidden.
 */
package app.main.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui2.AppUtils;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MainActivity activity = this.activity;
        int initialFlag = MainActivity.INITIAL_FLAG;
        Objects.requireNonNull(activity);
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false for other actions leaves them to the default editor handling.
            return false;
        }
        String query = activity.binding.searchInput.getText().toString();
        if (query.length() > 0) {
            activity.viewModel.searchChannels(query);
            AppUtils.hideKeyboard(activity);
        }
        // The search action is reported as consumed even for an empty query, which then does
        // nothing.
        return true;
    }
}
