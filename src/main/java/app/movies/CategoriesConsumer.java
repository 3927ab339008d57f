/*
 * Handles the outcome of a MoviesViewModel request: id 0 turns a fetched category list into the
 * full list shown on screen, and any other id forwards an error to handleError.
 */
package app.movies;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class CategoriesConsumer implements Consumer {
    public final int id;
    public final MoviesViewModel viewModel;

    public CategoriesConsumer(MoviesViewModel moviesViewModel, int i) {
        this.id = i;
        this.viewModel = moviesViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                MoviesViewModel moviesViewModel = this.viewModel;
                List list = (List) obj;
                // Index 0 is always the all entry and index 1 the favorites entry, so fetched
                // categories start at index 2 and selectedCategory 0 picks all.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new TvChannelCategory(moviesViewModel.languageObservable.get().filters.movies.all.name, R.drawable.ic_all, "", 0));
                // The favorites id comes from a language string, and Integer.parseInt throws
                // NumberFormatException if it is not a whole number.
                arrayList.add(new TvChannelCategory(moviesViewModel.languageObservable.get().filters.movies.favorites.name, R.drawable.ic_favorite, "", Integer.parseInt(moviesViewModel.languageObservable.get().filters.movies.favorites.id)));
                arrayList.addAll(list);
                moviesViewModel.categories.setValue(arrayList);
                // Clears the busy flag that MoviesFragment sets before the filter request.
                moviesViewModel.processing.set(false);
                return;
            default:
                this.viewModel.handleError((Throwable) obj, true);
                return;
        }
    }
}
