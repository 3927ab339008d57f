package app.main.listeners;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;

import java.util.List;
import java.util.Objects;

/**
 * A generic handler class that can be used for removing a category from a channel.
 * This class implements multiple interfaces to process different channel-related logic
 */
public final class ChannelCategoryRemover implements io.reactivex.functions.Consumer, SynchronizationGuard.CriticalSection {
    // First argument: the view model for accept(), the t4.i_2 instance for execute().
    public final Object channelId;

    // Second argument: the category for accept(), the TransportContext for execute().
    public final Object viewModel;

    // A long value: the category id for accept(), the added time for execute().
    public final long category;

    /**
     * Constructor to initialize the handler with its two arguments and the long value.
     *
     * @param source    The view model or the t4.i_2 instance
     * @param viewModel The category or the TransportContext
     * @param category  A numeric value (the category id or the added time)
     */
    public ChannelCategoryRemover(Object source, Object viewModel, long category) {
        this.channelId = source;
        this.viewModel = viewModel;
        this.category = category;
    }

    /**
     * The following methods override functionality from different interfaces.
     * Depending on the interface that is being implemented,
     * the logic for each method may differ.
     */

    /**
     * Interface SynchronizationGuard.CriticalSection implementation.
     */
    @Override
    public Object execute() {
        // For execute() the fields hold the t4.i_2 instance, the TransportContext and the long,
        // regardless of their names.
        t4.i_2 scheduler = (t4.i_2) this.channelId;
        TransportContext backend = (TransportContext) this.viewModel;
        // The value passed is g.getTime() plus the stored long; for example, 1000 plus 500 gives
        // 1500.
        long delay = this.category;
        scheduler.c.recordNextCallTime(backend, scheduler.g.getTime() + delay);
        return null;
    }

    /**
     * Interface Consumer implementation.
     * Unmarks the category and removes the channel from the cached category list.
     *
     * @param obj The ResponseAddChannelToCategory passed to be consumed during the operation.
     */
    @Override
    public final void accept(Object obj) {
        //category was removed here we have to update in cache as well
        final HomeViewModel viewModel = (HomeViewModel) this.channelId;
        final TvChannelCategory category  = (TvChannelCategory) this.viewModel;
        final long id = this.category;

        Objects.requireNonNull(viewModel);

        // The category is unmarked even when no cached list exists for the id.
        category.checkBoxChecked.set(false);
        category.is_added = false;

        List<TvChannel> channelList = viewModel.channelsByCategory.get(id);
        // Only an existing, non-empty cached list is changed. List.remove drops just the first
        // equal element, and an item not in the list leaves it unchanged.
        if(channelList!=null && !channelList.isEmpty()){
            channelList.remove(((ResponseAddChannelToCategory)obj).item);
            // Update the cache
            viewModel.channelsByCategory.put(id,channelList);
        }
    }
}
