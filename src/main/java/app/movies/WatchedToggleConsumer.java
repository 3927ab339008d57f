/*
 * Applies or reports the result of a watched toggle request on FavoriteViewModel, with id 0 for
 * success and any other id for errors.
 */
package app.movies;

import com.obrizo.tv.models.response.ResponseBase;

import io.reactivex.functions.Consumer;

public final class WatchedToggleConsumer implements Consumer {
    public final int id;
    public final FavoriteViewModel viewModel;

    public WatchedToggleConsumer(FavoriteViewModel favoriteViewModel, int i) {
        this.id = i;
        this.viewModel = favoriteViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                FavoriteViewModel favoriteViewModel = this.viewModel;
                ResponseBase responseBase = (ResponseBase) obj;
                favoriteViewModel.processing.set(false);
                // Works like applyFavoriteResult but for watched: the flag is flipped and copied
                // into movie, which must be non-null, and favoriteDone fires here as well.
                favoriteViewModel.watched.set(!favoriteViewModel.watched.get());
                favoriteViewModel.infoBoxMessage.set(responseBase.message);
                favoriteViewModel.movie.get().is_watched = favoriteViewModel.watched.get();
                favoriteViewModel.favoriteDone.setValue(null);
                return;
            default:
                this.viewModel.handleError((Throwable) obj, true);
                return;
        }
    }
}
