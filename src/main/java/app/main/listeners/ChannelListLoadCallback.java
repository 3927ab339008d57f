package app.main.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

/**
 * Callback for loading channels into the ViewModel (HomeViewModel).
 * This implements the Consumer interface, which allows it to process data asynchronously.
 */
public final class ChannelListLoadCallback implements io.reactivex.functions.Consumer {
    // The ViewModel where channel data is loaded and managed
    public final HomeViewModel viewModel;
    // Whether the result should be shown as an empty state
    public final boolean clearFirst;
    // Whether the received list should be published to the UI
    public final boolean keepExisting;

    /**
     * Constructs a new ChannelListLoadCallback object.
     *
     * @param viewModel    The HomeViewModel where the data is loaded
     * @param clearFirst   Whether the result should be shown as an empty state
     * @param keepExisting Whether the received list should be published to the UI
     */
    public ChannelListLoadCallback(HomeViewModel viewModel, boolean clearFirst, boolean keepExisting) {
        this.viewModel = viewModel;     // Assign the ViewModel
        this.clearFirst = clearFirst;   // Assign the 'clearFirst' flag
        this.keepExisting = keepExisting; // Assign the 'keepExisting' flag
    }

    @Override
    public final void accept(Object obj) {
        // Cast the incoming object to a list of channels
        HomeViewModel viewModel = this.viewModel;
        // The flags pick one of four outcomes. clearFirst with keepExisting publishes the list as
        // an empty state, and clearFirst alone only clears processing. Otherwise a non-empty list
        // is stashed and grouped, and an empty list sets page state 1.
        boolean clearFirst = this.clearFirst;
        boolean keepExisting = this.keepExisting;
        List list = (List) obj;
        Objects.requireNonNull(viewModel);
        // If 'clearFirst' is true, the empty state is shown
        if (clearFirst) {
            // If 'keepExisting' is true, publish a copy of the list together with the empty state
            if (keepExisting) {
                // The published list is a copy, not the received object.
                viewModel.channelsEvent.setValue(new ArrayList<>(list));  // Copy the channels into a new list
                viewModel.pageStateEvent.set(1);  // Update the page state to indicate an empty state
                viewModel.emptyMessageEvent.setValue(viewModel.languageObservable.get().channels.no_channels_label);  // Update the empty message
                viewModel.showEmptyState.set(true);  // Show empty state to indicate no data
            }
        } else if (list.size() > 0) {  // If new data is present, proceed to load it
            // If 'keepExisting' is true, publish the channels
            if (keepExisting) {
                // Published as a copy, since the received list itself is stored in allChannels
                // and given to the grouping task below.
                viewModel.channelsEvent.setValue(new ArrayList<>(list));  // Copy the channels into a new list
                viewModel.pageStateEvent.set(2);  // Update the page state to indicate new data is available
            }
            // Store the new channel data in allChannels, All's cached list
            viewModel.allChannels = list;  // Stash the new channels for later processing

            // Create and run the task to process the channels
            final ChannelGroupingTask channelGroupingTask = new ChannelGroupingTask(viewModel, list);

            // Grouping starts only in this branch. Results with clearFirst set, and empty lists,
            // never reach allChannels or the task.
            new CompletableFromAction(channelGroupingTask).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LogoutCallbackRunnable(viewModel,1));

        } else {
            // Unlike the clearFirst branch, an empty list here sets page state 1 without raising
            // showEmptyState or the empty message.
            viewModel.pageStateEvent.set(1);  // If no new channels, set the page state to show empty
        }
        // Mark processing as complete after data loading is done
        viewModel.processing.set(false);  // Indicate processing is finished
    }
}
