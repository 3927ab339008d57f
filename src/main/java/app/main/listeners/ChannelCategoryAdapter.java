/*
 * Adapter for category rows that each have two interactive areas, a content layout and a footer
 * layout. Each area gets its own click and focus listeners when the row is bound or set up.
 * Because those listeners handle clicks, the adapter's own onItemClick does nothing. Each bind
 * also copies the category's is_added flag into its observable checkbox state.
 */
package app.main.listeners;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingListAdapter;
import app.channels.ui.CategoryFocusListener;
import app.channels.ui.ChannelFocusListener;
import app.databinding.CategoryItemBinding2;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.List;

public class ChannelCategoryAdapter extends BindingListAdapter {

    public final MainActivity activity;
    /** The same activity, under the name DispatchingClickListener reads. */
    public final MainActivity mainActivity;

    public ChannelCategoryAdapter(MainActivity activity, List list, int layout) {
        super(list, layout);
        this.activity = activity;
        this.mainActivity = activity;
    }

    @Override
    public void bindItem(Object o, int position, ViewDataBinding viewBinding) {
        TvChannelCategory item = (TvChannelCategory) o;
        CategoryItemBinding2 binding = (CategoryItemBinding2) viewBinding;
        // The checkbox observable is re-synced from is_added on every bind, so a recycled row
        // shows this item's state rather than that of the item it showed before.
        item.checkBoxChecked.set(item.is_added);
        // The content listener captures this bind's position and item, so it must be replaced on
        // each bind to avoid acting on a stale row. The footer listener gets only the adapter and
        // the constant 1.
        binding.contentLayout.setOnClickListener(new DispatchingClickListener(this, position, item));
        binding.footerLayout.setOnClickListener(new ClickActionHandler(this, 1));
    }

    @Override
    public void setupFocusListeners(ViewDataBinding viewBinding) {
        CategoryItemBinding2 binding = (CategoryItemBinding2) viewBinding;
        binding.contentLayout.setOnFocusChangeListener(new CategoryFocusListener(this, binding, 1));
        // The footer's focus is handled by ChannelFocusListener with the constant 3, while the
        // content area uses CategoryFocusListener with 1.
        binding.footerLayout.setOnFocusChangeListener(new ChannelFocusListener(this, binding, 3));
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Clicks are handled by the listeners set in bindItem.
    }
}
