/*
 * List adapter for channel categories on the internet-channel screen. It mirrors each category's
 * is_added flag into its checkbox and turns clicks into add, remove or toggle-all requests on the
 * owning fragment's view model. Each request targets the entry of channelItems at the view model's
 * visibleCount index.
 */
package app.tv.channels;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

import app.main.listeners.ChannelsViewModel;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.CategoryItemBaseBinding;

public class CategoryAdapter extends BindingListAdapter {

    public final InternetChannelsByCountryFragment owner;

    public CategoryAdapter(InternetChannelsByCountryFragment internetChannelsByCountryFragment, List list, int i) {
        super(list, i);
        owner = internetChannelsByCountryFragment;
    }

    @Override
    public void onBindItem(Object obj, int i, ViewDataBinding viewDataBinding) {
        TvChannelCategory tvChannelCategory = (TvChannelCategory) obj;
        CategoryItemBaseBinding categoryItemBaseBinding = (CategoryItemBaseBinding) viewDataBinding;
        // The checkbox state is reset from is_added on every bind, so a recycled row never keeps a
        // check from another category.
        tvChannelCategory.checkBoxChecked.set(tvChannelCategory.is_added);
        // Pressing left from a category jumps focus to the internet channels list.
        categoryItemBaseBinding.categoryCard.setNextFocusLeftId(R.id.recycler_internet_channels);
    }

    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        CategoryItemBaseBinding categoryItemBaseBinding = (CategoryItemBaseBinding) viewDataBinding;
    }

    @Override
    public void onItemClicked(Object obj, int i) {
        TvChannelCategory tvChannelCategory = (TvChannelCategory) obj;
        // Position 0 is the toggle-all row; every other row adds or removes its own category
        // depending on whether its checkbox is currently checked.
        if (i == 0) {
            ChannelsViewModel viewModel = owner.viewModel;
            viewModel.toggleAll(viewModel.channelItems.get(viewModel.visibleCount), tvChannelCategory);
        } else if (tvChannelCategory.checkBoxChecked.get()) {
            ChannelsViewModel viewModel = owner.viewModel;
            viewModel.removeCategory(viewModel.channelItems.get(viewModel.visibleCount).id, tvChannelCategory.id, tvChannelCategory);
        } else {
            ChannelsViewModel viewModel = owner.viewModel;
            viewModel.addCategory(viewModel.channelItems.get(viewModel.visibleCount).id, tvChannelCategory.id, tvChannelCategory);
        }
    }
}
