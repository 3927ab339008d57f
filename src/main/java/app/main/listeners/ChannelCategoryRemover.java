package app.main.listeners;

import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;

import java.util.List;
import java.util.Objects;

/**
 * A generic handler class that can be used for removing a category from a channel.
 * This class implements multiple interfaces to process different channel-related logic
 */
public final class ChannelCategoryRemover implements yd.b_2, v4.b_2.a_2 {
    // First argument: the view model for e(), the t4.i_2 instance for d().
    public final Object channelId;

    // Second argument: the category for e(), the n4.q_2 context for d().
    public final Object viewModel;

    // A long value: the category id for e(), the added time for d().
    public final long category;

    /**
     * Constructor to initialize the handler with its two arguments and the long value.
     *
     * @param source    The view model or the t4.i_2 instance
     * @param viewModel The category or the n4.q_2 context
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
     * Interface v4.b_2.a_2 implementation.
     */
    @Override
    public Object d() {
        // For d() the fields hold the t4.i_2 instance, the n4.q_2 and the long, regardless of
        // their names.
        t4.i_2 scheduler = (t4.i_2) this.channelId;
        n4.q_2 backend = (n4.q_2) this.viewModel;
        // The value passed is g.a() plus the stored long; for example, 1000 plus 500 gives 1500.
        long delay = this.category;
        scheduler.c.P(backend, scheduler.g.a() + delay);
        return null;
    }

    /**
     * Interface yd.b_2 implementation.
     * Unmarks the category and removes the channel from the cached category list.
     *
     * @param obj The ResponseAddChannelToCategory passed to be consumed during the operation.
     */
    @Override
    public final void e(Object obj) {
        //category was removed here we have to update in cache as well
        final HomeViewModel viewModel = (HomeViewModel) this.channelId;
        final TvChannelCategory category  = (TvChannelCategory) this.viewModel;
        final long id = this.category;

        Objects.requireNonNull(viewModel);

        // The category is unmarked even when no cached list exists for the id.
        category.checkBoxChecked.f(false);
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
