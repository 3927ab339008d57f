package app.rx;

import app.main.listeners.ChannelsViewModel;
import app.main.listeners.ResultCallback;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class RequestHelper {

    /**
     * Subscribes onSuccess to request and keeps the subscription in disposables; errors go to
     * ResultCallback of kind, which hands them to viewModel.handleError.
     */
    public static void subscribe(ChannelsViewModel viewModel, int kind, Single request, Consumer onSuccess, CompositeDisposable disposables) {
        disposables.add(request.subscribe(onSuccess, new ResultCallback(viewModel, kind)));
    }
}
