/*
 * Captures a view model, an index and two strings so a filtered load can run later, for example
 * when posted to a handler. When run, it stores the index as the view model's pending position and
 * then calls applyFilter with the two strings.
 */
package app.main.listeners;

public final class DeferredLoadRunnable implements Runnable {
    public final HomeViewModel viewModel;
    public final int index;
    public final String title;
    public final String message;

    public DeferredLoadRunnable(HomeViewModel viewModel, int i, String title, String message) {
        this.viewModel = viewModel;
        this.index = i;
        this.title = title;
        this.message = message;
    }

    public DeferredLoadRunnable(ChannelsViewModel viewModel, int i, String title, String message) {
        // Delegates to the primary constructor by casting, so both view model types end up stored
        // in the same field.
        this((HomeViewModel) viewModel, i, title, message);
    }

    @Override
    public final void run() {
        HomeViewModel viewModel = this.viewModel;
        int i = this.index;
        String title = this.title;
        String message = this.message;
        // pendingPosition is written before applyFilter runs, so the filter code can already read
        // the new position.
        viewModel.pendingPosition = i;
        viewModel.applyFilter(title, message);
    }
}
