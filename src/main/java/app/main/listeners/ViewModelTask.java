/*
 * Runnable that runs one of two HomeViewModel steps, chosen by kind. Kind 0 loads channel movies.
 * Any other kind posts a new list of the selected category's channels to channelsEvent and sets
 * pageRequest to 2.
 */
package app.main.listeners;

import java.util.ArrayList;

public final class ViewModelTask implements Runnable {

    public final int kind;
    public final HomeViewModel presenter;

    public ViewModelTask(HomeViewModel presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> presenter.loadChannelMovies();
            default -> {
                presenter.channelsEvent.setValue(new ArrayList<>(
                        presenter.channelsByCategory.get(Long.valueOf(presenter.selectedCategory.id))));
                presenter.pageRequest.set(2);
            }
        }
    }
}
