/*
 * Binds category rows for the movies screen; rows get no per-item binding or click handling, only
 * focus wiring set once for each created binding.
 */
package app.movies;

import app.adapters.BindingListAdapter;
import app.channels.ui.CategoryFocusListener;
import app.databinding.ChannelCategoryBinding;
import app.tv.channels.DpadKeyHandler;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

import java.util.List;

public class CategoryAdapter extends BindingListAdapter<TvChannelCategory, ChannelCategoryBinding> {
    public final MoviesFragment fragment;

    public CategoryAdapter(MoviesFragment moviesFragment, List list, int i) {
        super(list, i);
        this.fragment = moviesFragment;
    }

    @Override
    public void bindItem(TvChannelCategory tvChannelCategory, int i, ChannelCategoryBinding channelCategoryBinding) {
    }

    @Override
    public void onBindingCreated(ChannelCategoryBinding channelCategoryBinding) {
        // Left from a category goes to the navigation list and right goes to the movie grid,
        // overriding default focus search.
        channelCategoryBinding.categoryRow.setNextFocusLeftId(R.id.recycler_navigation);
        channelCategoryBinding.categoryRow.setNextFocusRightId(R.id.recycler_movies);
        // Focus changes and D-pad keys go to shared listener classes, built with this adapter and
        // the values 3 and 1.
        channelCategoryBinding.getRoot().setOnFocusChangeListener(new CategoryFocusListener(this, channelCategoryBinding, 3));
        channelCategoryBinding.getRoot().setOnKeyListener(new DpadKeyHandler(this, 1));
    }

    @Override
    public void onItemClick(TvChannelCategory tvChannelCategory, int i) {
    }
}
