/*
 * Holds the state of one movie's favorite and watched toggles; applyFavoriteResult is the success
 * step for a favorite request and keeps the flag, the movie object and the shown message in step.
 */
package app.movies;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base.AppViewModel;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.response.ResponseBase;

public class FavoriteViewModel extends AppViewModel {
    /**
     * Fired with null after each successful favorite or watched toggle.
     */
    public SingleLiveEvent<Void> favoriteDone = new SingleLiveEvent();
    public ObservableBoolean favorite = new ObservableBoolean();
    public ObservableField<Movie> movie = new ObservableField<>();
    public ObservableBoolean watched = new ObservableBoolean();
    /** Shows the info box with no message; nothing sets it yet, so it stays false. */
    public ObservableBoolean noInternet = new ObservableBoolean();

    public FavoriteViewModel(Application application) {
        super(application);
    }

    public static void applyFavoriteResult(FavoriteViewModel favoriteViewModel, ResponseBase responseBase) {
        favoriteViewModel.processing.set(false);
        // The flag is flipped rather than read from the response, then copied into movie, which
        // must be non-null at this point.
        favoriteViewModel.favorite.set(!favoriteViewModel.favorite.get());
        favoriteViewModel.infoBoxMessage.set(responseBase.message);
        favoriteViewModel.movie.get().is_favorite = favoriteViewModel.favorite.get();
        favoriteViewModel.favoriteDone.setValue(null);
    }
}
