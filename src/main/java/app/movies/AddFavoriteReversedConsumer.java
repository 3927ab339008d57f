/*
 * Routes the same way as AddFavoriteConsumer but with the id meaning swapped: id 0 handles an
 * error, and every other id applies a favorite response to FavoriteViewModel.
 */
package app.movies;

import com.obrizo.tv.models.response.ResponseAddFavorite;

import io.reactivex.functions.Consumer;

public final class AddFavoriteReversedConsumer implements Consumer {
    public final int id;
    public final FavoriteViewModel viewModel;

    public AddFavoriteReversedConsumer(FavoriteViewModel favoriteViewModel, int i) {
        this.id = i;
        this.viewModel = favoriteViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The cast must match the id, so a success consumer needs a non-zero id here.
        switch (this.id) {
            case 0:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            default:
                FavoriteViewModel.applyFavoriteResult(this.viewModel, (ResponseAddFavorite) obj);
                return;
        }
    }
}
