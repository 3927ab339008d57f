/*
 * Forwards one outcome of a favorite request to FavoriteViewModel, with the id fixed at
 * construction choosing whether accept receives a response or an error.
 */
package app.movies;

import com.obrizo.tv.models.response.ResponseAddFavorite;

import io.reactivex.functions.Consumer;

public final class AddFavoriteConsumer implements Consumer {
    public final int id;
    public final FavoriteViewModel viewModel;

    public AddFavoriteConsumer(FavoriteViewModel favoriteViewModel, int i) {
        this.id = i;
        this.viewModel = favoriteViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 expects a ResponseAddFavorite; every other id expects a Throwable and reports it
        // through handleError.
        switch (this.id) {
            case 0:
                FavoriteViewModel.applyFavoriteResult(this.viewModel, (ResponseAddFavorite) obj);
                return;
            default:
                this.viewModel.handleError((Throwable) obj, true);
                return;
        }
    }
}
