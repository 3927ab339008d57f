/*
 * Holds the movies screen state and loads movie pages. loadMovies builds each request from the
 * selected category, the search query, the sort value in offset and a running page counter, then
 * hands the result to ResultConsumer with the requested page index. The sort listener reloads from
 * page 0, and the movie adapter passes its own index for later pages.
 */
package app.movies;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.base.AppViewModel;
import app.results.ResultConsumer;
import app.tv.data.CategoryResultMapper;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public class MoviesViewModel extends AppViewModel {
    public ObservableField<String> query = new ObservableField<>("");
    public int selectedCategory = 0;
    public SingleLiveEvent<List<TvChannelCategory>> categories = new SingleLiveEvent();
    /**
     * Next page to request; each loadMovies call reads it and then increments it.
     */
    public int pageNumber = 1;
    public SingleLiveEvent<List<Movie>> movies = new SingleLiveEvent();
    public SingleLiveEvent<List<Movie>> newMovies = new SingleLiveEvent();
    /** Fired (with null) once the category list has been shown and focused. */
    public SingleLiveEvent<Void> listEvent = new SingleLiveEvent<>();
    /**
     * Sort value sent with each request; SortSpinnerListener stores the chosen sort type's id
     * here.
     */
    public long offset = 0;
    public Disposable searchJob;
    /**
     * Field initialisers run after the superclass constructor, so languageObservable must already
     * hold a value by then.
     */
    public List<Language.SortType> sortTypes = this.languageObservable.get().movies.getSortTypes();

    public MoviesViewModel(Application application) {
        super(application);
        this.query.addOnPropertyChangedCallback(new SearchTextCallback(this));
    }

    public void loadMovies(int i) {
        String categoryId;
        String filter;
        // A category with no filter is sent by id and otherwise by filter, never both; with no
        // categories both stay null. selectedCategory must be a valid index.
        if (!AppUtils.isListEmpty(this.categories.getValue())) {
            if (this.categories.getValue().get(this.selectedCategory).filter == null) {
                categoryId = String.valueOf(this.categories.getValue().get(this.selectedCategory).id);
                filter = null;
            } else {
                filter = String.valueOf(this.categories.getValue().get(this.selectedCategory).filter);
                categoryId = null;
            }
        } else {
            filter = null;
            categoryId = null;
        }
        // Page 0 starts a new list: disposables.clear() is called and paging restarts at 1.
        if (i == 0) {
            this.disposables.clear();
            this.pageNumber = 1;
        }
        this.processing.set(true);
        // Pages hold 50 movies, and the post-increment sends the current number, so after a reset
        // the request asks for page 1 and the next call asks for page 2.
        Single single = new SingleFlatMap<>(this.repository.api.getMovies(this.repository.authHeader(), filter, categoryId, this.query.get(), this.offset, 50, this.pageNumber++), new CategoryResultMapper(this.repository, 10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ResultConsumer(this, i, 3), new CategoriesConsumer(this, 1));
        single.subscribe(observer);
        // Keeping the observer in disposables lets a later page-0 load cancel this response.
        this.disposables.add(observer);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // searchJob is not in disposables, so it has to be disposed separately.
        if (this.searchJob != null) {
            this.searchJob.dispose();
        }
    }
}
