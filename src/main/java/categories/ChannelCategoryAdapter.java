package categories;

import app.adapters.BindingListAdapter;
import app.databinding.CategoryItemBinding2;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.add_internet_category.AddInternetCategoryActivity;

import java.util.List;

/**
 * The user categories of one internet channel (the activity's channelId): a row is checked while
 * the channel is in that category, and a click adds the channel to it or removes it.
 */
public class ChannelCategoryAdapter extends BindingListAdapter<TvChannelCategory, CategoryItemBinding2> {
    public final AddInternetCategoryActivity activity;

    public ChannelCategoryAdapter(AddInternetCategoryActivity activity, List<TvChannelCategory> list, int layoutId) {
        super(list, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(TvChannelCategory item, int position, CategoryItemBinding2 binding) {
        item.checkBoxChecked.set(item.is_added);
        binding.contentLayout.setOnClickListener(v -> toggle(item));
    }

    /** The ApiService takes the channel id first, then the category id. */
    public void toggle(TvChannelCategory category) {
        GridState viewModel = activity.viewModel;
        if (category.is_added) {
            viewModel.disposables.add(viewModel.repository.removeChannelFromCategory(viewModel.channelId, category.id)
                    .subscribe(result -> setAdded(category, false), e -> viewModel.handleError(e, true)));
        } else {
            viewModel.disposables.add(viewModel.repository.addChannelToCategory(viewModel.channelId, category.id)
                    .subscribe(result -> setAdded(category, true), e -> viewModel.handleError(e, true)));
        }
    }

    public void setAdded(TvChannelCategory category, boolean added) {
        category.is_added = added;
        category.checkBoxChecked.set(added);
    }
}
