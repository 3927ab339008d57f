/*
 * Turns the genre list of the add-internet-channels screen into rows, keeping the hosting fragment
 * for later use and giving every row a focus listener of kind 1 as soon as its binding is created.
 */
package app.channels.ui;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.ChannelCategoryBinding;

import com.obrizo.tv.models.model.TvChannelCategory;

/** The genres offered when internet channels are added by genre. */
public class GenreAdapter extends BindingListAdapter<TvChannelCategory, ChannelCategoryBinding> {
    public final AddInternetChannelsFragment host;

    public GenreAdapter(AddInternetChannelsFragment host, List<TvChannelCategory> list, int layoutId) {
        super(list, layoutId);
        this.host = host;
    }

    @Override
    public void onBindingCreated(ChannelCategoryBinding binding) {
        binding.getRoot().setOnFocusChangeListener(new ButtonFocusListener(this, binding, 1));
    }
}
