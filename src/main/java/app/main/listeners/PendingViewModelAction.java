package app.main.listeners;

/**
 * The pending load a channel or category selection leaves on the view model: ViewModelTask of the
 * same kind (0 loads the selected category's stations, any other kind shows its cached channels).
 */
public final class PendingViewModelAction implements Runnable {
    public final ViewModelTask task;

    public PendingViewModelAction(ChannelsViewModel viewModel, int kind) {
        this.task = new ViewModelTask((HomeViewModel) viewModel, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
