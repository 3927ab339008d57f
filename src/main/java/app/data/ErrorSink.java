package app.data;

import app.base.AppViewModel;

import io.reactivex.functions.Consumer;

/**
 * A failed request of the captured view model (merged lambda, kind 9): the error goes to its
 * error handling, which ends processing and shows the message.
 */
public final class ErrorSink implements Consumer {

    public final AppViewModel viewModel;
    public final int kind;

    public ErrorSink(AppViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        viewModel.handleError((Throwable) o, true);
    }
}
