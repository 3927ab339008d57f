package app.main.listeners;

import io.reactivex.functions.Consumer;

/** ResultCallback under the name the menu uses for it: the result of a section load. */
public final class ChannelsResultConsumer implements Consumer {
    public final ResultCallback callback;

    public ChannelsResultConsumer(ChannelsViewModel viewModel, int id) {
        this.callback = new ResultCallback(viewModel, id);
    }

    @Override
    public void accept(Object value) {
        callback.accept(value);
    }
}
