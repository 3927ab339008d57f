package app.main.listeners;

import io.reactivex.functions.Consumer;

/** MainResponseHandler under the name the menu uses for it: the error of a section load. */
public final class RequestErrorConsumer implements Consumer {
    public final MainResponseHandler handler;

    public RequestErrorConsumer(ChannelsViewModel viewModel, int kind) {
        this.handler = new MainResponseHandler(viewModel, kind);
    }

    @Override
    public void accept(Object value) {
        handler.accept(value);
    }
}
