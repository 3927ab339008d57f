/*
 * Debounces search: each change to the query schedules a search 500 ms later on the main thread,
 * replacing any job that is still pending.
 */
package app.movies;

import androidx.databinding.Observable;

import app.base.ViewModelAction;
import app.tv.data.FixedTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SearchTextCallback extends Observable.OnPropertyChangedCallback {
    public final MoviesViewModel viewModel;

    public SearchTextCallback(MoviesViewModel moviesViewModel) {
        this.viewModel = moviesViewModel;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // Queries shorter than 2 characters schedule nothing; typing a, ab and abc within 500 ms
        // leaves a single job, which runs 500 ms after abc.
        if (this.viewModel.query.get().length() >= 2) {
            // Restart the delayed search on every query change
            if (this.viewModel.searchJob != null) {
                this.viewModel.searchJob.dispose();
            }
            // The job is kept in searchJob, which onCleared also disposes.
            this.viewModel.searchJob = new CompletableFromAction(FixedTask.idleTaskTwo).delay(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewModelAction(this.viewModel, 1), Functions.ON_ERROR_MISSING);
        }
    }
}
