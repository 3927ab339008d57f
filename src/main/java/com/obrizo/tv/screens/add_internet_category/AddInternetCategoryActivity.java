/*
 * Shows the categories of one channel in a vertical grid. It reads the channel id from the intent
 * and asks the view model's repository for that channel's categories. It then observes the view
 * model's category and error streams to update the screen.
 */
package com.obrizo.tv.screens.add_internet_category;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.BindingListAdapter;
import categories.ChannelCategoryAdapter;
import categories.GridState;
import categories.SuccessHandler;
import app.databinding.AbstractGridBinding;
import app.databinding.CategoryItemBinding2;
import base.BaseActivity;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

import java.util.ArrayList;

public class AddInternetCategoryActivity extends BaseActivity
{
    public GridState viewModel;
    public AbstractGridBinding binding;
    public BindingListAdapter<TvChannelCategory, CategoryItemBinding2> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_internet_category);

        viewModel = new ViewModelProvider(this).get(GridState.class);
        registerViewModel(viewModel);
        binding.setGridModel(viewModel);
        // A missing "channel_id" extra gives -1, which is still passed to the repository request
        // below.
        viewModel.channelId = getIntent().getLongExtra("channel_id", -1);

        // The subscription goes into the view model's disposables, so its lifetime follows the
        // view model rather than this activity.
        viewModel.disposables.add(viewModel.repository.getChannelCategories(viewModel.channelId)
                .subscribe(new SuccessHandler(viewModel, 0), new app.callbacks.CallbackDispatcher(viewModel, 4)));

        // NO_EDGE alignment with a 65% item offset keeps the focused row at a fixed point in the
        // window instead of letting it move to the grid edges.
        binding.gridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_NO_EDGE);
        binding.gridView.setItemAlignmentOffsetPercent(65f);

        // The adapter starts with an empty list; the categories arrive later through the observer
        // below.
        adapter = new ChannelCategoryAdapter(this,
                new ArrayList<>(), R.layout.rv_add_internet_channel_category_item);

        viewModel.categories.observe(this, new app.callbacks.CallbackDispatcher(this, 3));
        viewModel.errors.observe(this, this::showError);
    }
}
