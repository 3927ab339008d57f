package app.callbacks;

import androidx.lifecycle.Observer;

import app.movies.MoviesFragment;

import java.util.List;

/**
 * A fresh first page of movies (merged lambda, kind 7): it replaces the grid's rows and the grid
 * goes back to its start. Later pages arrive through newMovies and are appended.
 */
public final class FragmentCallbacks implements Observer {

    public final MoviesFragment fragment;
    public final int kind;

    public FragmentCallbacks(MoviesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        fragment.movieAdapter.setItems((List) o);
        fragment.binding.recyclerMovies.scrollToPosition(0);
    }
}
