/*
 * Binds movie cards in the movies grid and ties them to MoviesFragment: scrolling near the end
 * asks the view model for more pages, and a click opens the details screen whose result the
 * fragment writes back.
 */
package app.movies;

import android.content.Intent;
import android.view.View;

import app.adapters.BindingListAdapter;
import app.databinding.MovieCardBinding;
import app.main.listeners.FocusChangeListener;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;
import com.iliria.tv.R;

import java.util.List;

public class MovieAdapter extends BindingListAdapter<Movie, MovieCardBinding> {
    public final MoviesFragment fragment;

    public MovieAdapter(MoviesFragment moviesFragment, List list, int i) {
        super(list, i);
        this.fragment = moviesFragment;
    }

    @Override
    public void onLoadMore(int i) {
        // Preset lists are fixed, so no further pages are requested for them.
        if (!this.fragment.presetMode) {
            this.fragment.viewModel.loadMovies(i);
        }
    }

    @Override
    public void bindItem(Movie movie, int i, MovieCardBinding movieCardBinding) {
        // Only the last card sends down focus to grid_view; with 50 items, position 49 gets it and
        // the others keep default focus search.
        if (i == this.fragment.movieAdapter.getItemCount() - 1) {
            movieCardBinding.cardView.setNextFocusDownId(R.id.grid_view);
        } else {
            movieCardBinding.cardView.setNextFocusDownId(View.NO_ID);
        }
        movieCardBinding.cardView.setOnFocusChangeListener(new FocusChangeListener(this, movieCardBinding, i));
    }

    @Override
    public void onItemClick(Movie movie, int i) {
        this.fragment.selectedPosition = i;
        Intent intent = new Intent(this.fragment.getActivity(), MovieDetailsActivity.class);
        intent.putExtra("movie", movie);
        // Request code 1212 is the one MoviesFragment.onActivityResult matches, and
        // selectedPosition tells it which item to replace.
        this.fragment.startActivityForResult(intent, 1212);
    }
}
