/*
 * Handles D-pad keys on a movie card: center clicks the card, and left moves focus out of the
 * grid.
 */
package app.movies;

import android.view.KeyEvent;
import android.view.View;

import app.databinding.MovieCardBinding;
import app.ui2.AppUtils;

public final class MovieKeyListener implements View.OnKeyListener {
    public final MovieAdapter movieAdapter;
    public final MovieCardBinding binding;

    public MovieKeyListener(MovieAdapter movieAdapter, MovieCardBinding movieCardBinding) {
        this.movieAdapter = movieAdapter;
        this.binding = movieCardBinding;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        MovieAdapter movieAdapter = this.movieAdapter;
        MovieCardBinding movieCardBinding = this.binding;
        // Action 0 is ACTION_DOWN; any other action skips this branch and returns true, so key
        // releases are consumed for all keys.
        if (keyEvent.getAction() == 0) {
            if (AppUtils.isDpadCenterKey(i)) {
                movieCardBinding.cardView.performClick();
            } else if (AppUtils.isDpadLeftKey(i)) {
                // Visibility 0 means VISIBLE; when the category list is hidden, as in preset mode,
                // left fires the activity-scoped navigateEvent instead.
                if (movieAdapter.fragment.binding.recyclerCategories.getVisibility() == 0) {
                    movieAdapter.fragment.binding.recyclerCategories.requestFocus();
                } else {
                    movieAdapter.fragment.channelViewModel.navigateEvent.setValue(null);
                }
            } else {
                // On a press, keys other than center and left are left to default handling.
                return false;
            }
        }
        return true;
    }
}
