package app.main.listeners;

import io.reactivex.functions.Consumer;

/** ListCallback under the name the menu uses for it: the result or error of a section load. */
public final class ChannelsErrorConsumer implements Consumer {
    public final ListCallback callback;

    public ChannelsErrorConsumer(ChannelsViewModel viewModel, int id) {
        this.callback = new ListCallback(viewModel, id);
    }

    @Override
    public void accept(Object value) {
        callback.accept(value);
    }
}
