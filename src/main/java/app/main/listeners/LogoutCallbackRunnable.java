/*
 * RxJava completion action bound to a view model. Kind 0 sets logoutUser to false. Any other kind
 * runs the pending retryAction once, if there is one, and clears it.
 */
package app.main.listeners;

public final class LogoutCallbackRunnable implements io.reactivex.functions.Action {

    public final int kind;
    public final HomeViewModel viewModel;

    public LogoutCallbackRunnable(HomeViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    /**
     * The cast succeeds only if the ChannelsViewModel is also a HomeViewModel; otherwise it throws
     * ClassCastException.
     */
    public LogoutCallbackRunnable(ChannelsViewModel viewModel, int i) {
        this((HomeViewModel) viewModel, i);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.viewModel.logoutUser.setValue(Boolean.FALSE);
                return;
            default: {
                HomeViewModel homeViewModel = this.viewModel;
                Runnable runnable = homeViewModel.retryAction;
                if (runnable != null) {
                    runnable.run();
                    // retryAction is cleared after it runs, so a second completion does nothing.
                    // If run throws, the field stays set.
                    homeViewModel.retryAction = null;
                }
                return;
            }
        }
    }
}
