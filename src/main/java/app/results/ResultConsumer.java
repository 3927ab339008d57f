package app.results;

import app.movies.MoviesViewModel;

import com.obrizo.tv.models.response.ResponseMovies;

import io.reactivex.functions.Consumer;

/**
 * A page of movies arrived (merged lambda, kind 3). Page 0 starts a new list (movies); any later
 * page is appended (newMovies).
 */
public final class ResultConsumer implements Consumer {

    public final MoviesViewModel viewModel;
    public final int page;
    public final int kind;

    public ResultConsumer(MoviesViewModel viewModel, int page, int kind) {
        this.viewModel = viewModel;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        ResponseMovies response = (ResponseMovies) o;
        if (page == 0) {
            viewModel.movies.setValue(response.data);
        } else {
            viewModel.newMovies.setValue(response.data);
        }
        viewModel.processing.set(false);
    }
}
