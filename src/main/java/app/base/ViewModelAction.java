package app.base;

import app.movies.MoviesViewModel;

import io.reactivex.functions.Action;

/**
 * Runs a view model's delayed work (merged lambda, kind 1: the movie search, typed and settled,
 * loads the first page of results).
 */
public final class ViewModelAction implements Action {

    public final Object target;
    public final int kind;

    public ViewModelAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((MoviesViewModel) target).loadMovies(0);
                break;
        }
    }
}
