package app.movies;

import androidx.databinding.Observable;

import app.base.ViewModelAction;
import app.tv.data.FixedTask;

import java.util.concurrent.TimeUnit;

public class SearchTextCallback extends Observable.OnPropertyChangedCallback {
    public final MoviesViewModel viewModel;

    public SearchTextCallback(MoviesViewModel moviesViewModel) {
        this.viewModel = moviesViewModel;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // Queries under 2 characters schedule nothing, and query must be non-null; it starts as
        // "".
        if (this.viewModel.query.get().length() >= 2) {
            // Restart the delayed search on every query change
            if (this.viewModel.searchJob != null) {
                this.viewModel.searchJob.g();
            }
            // Runs ViewModelAction id 1 after a 500 ms delay; each change within that time
            // replaces searchJob.
            this.viewModel.searchJob = new de.d(FixedTask.idleTaskTwo).c(500L, TimeUnit.MILLISECONDS).h(se.a_2.c).d(ud.b_2.a()).f(new ViewModelAction(this.viewModel, 1), ae.a_2.e);
        }
    }
}
