/*
 * Binds channel category rows: each row gets a focus listener tied to its position, starts with
 * unfocused icon and text colors, and sends left focus to the navigation list. A click acts only
 * on locked categories, posting their id to categoryIdEvent on the activity's view model.
 */
package app.main.listeners;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.ChannelCategoryBinding;
import helpers.ImageTintHelper;
import app.utils.StringUtils;

public class ChannelCategoryAdapter2 extends BindingListAdapter {

    public final MainActivity activity;

    public ChannelCategoryAdapter2(MainActivity activity, List list, int rvItemId) {
        super(list, rvItemId);

        this.activity = activity;
    }

    @Override
    public void bindItem(Object item, int position, ViewDataBinding binding) {

        TvChannelCategory category= (TvChannelCategory) item;
        ChannelCategoryBinding binding1= (ChannelCategoryBinding) binding;

        // A new listener is made on every bind, so a recycled row reports its current position
        // rather than the one it was first bound to.
        binding1.categoryRow.setOnFocusChangeListener(new FocusChangeListener(this, position, binding1));
    }

    @Override
    public void onViewBound(ViewDataBinding binding) {
        ChannelCategoryBinding binding1= (ChannelCategoryBinding) binding;

        binding1.categoryRow.setNextFocusLeftId(R.id.recycler_navigation);
        ImageTintHelper.setImageTint(activity, R.color.rv_color_unfocused, binding1.categoryIcon);
        StringUtils.setTextColor(activity, R.color.rv_color_unfocused, binding1.categoryName);
    }

    @Override
    public void onItemClicked(Object item, int position) {
        TvChannelCategory category= (TvChannelCategory) item;

        // Clicks on unlocked categories do nothing here.
        if(category.lockedCategory) {
            activity.viewModel.categoryIdEvent.setValue(category.id);
        }
    }
}
