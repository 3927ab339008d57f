/*
 * Handles the editor action of the fragment's search box: a search action with non-empty text
 * loads results for the query and hides the keyboard.
 */
package app.channels.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui2.AppUtils;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final AddInternetChannelsFragment screen;

    public SearchEditorListener(AddInternetChannelsFragment screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        AddInternetChannelsFragment fragment = this.screen;
        int defaultFlag = AddInternetChannelsFragment.DEFAULT_FLAG;
        Objects.requireNonNull(fragment);
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId != 3) {
            // Returning false leaves any other action to the default handling.
            return false;
        }
        String query = fragment.binding.searchInput.getText().toString();
        if (query.length() > 0) {
            fragment.viewModel.loadMovieList(query, (String) null, (String) null);
            AppUtils.hideKeyboard((MainActivity) fragment.getActivity());
        }
        // The search action is consumed even when the text is empty, and then nothing is loaded.
        return true;
    }
}
