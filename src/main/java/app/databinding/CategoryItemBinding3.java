/*
 * Binds a TvChannelCategory to a category row: the icon view is loaded from the category, and two
 * text views show its category_name and its remove label. setVariable and the checkBoxChecked
 * listener record what changed as bits in mDirtyFlags. executeBindings later takes and clears
 * those bits under the object lock and updates only the views that the set bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import binding2.TextViewBindings;
import app.binding.ImageBindingAdapter;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

public class CategoryItemBinding3 extends CategoryItemBinding2  {

    /**
     * Gives three views found by id their slots, 4 to 6, in the array mapBindings fills; slots 0
     * to 3 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.favorite_container, 4);
        VIEW_ID_MAP.put(R.id.remove_internet_channel, 5);
        VIEW_ID_MAP.put(R.id.remove_img, 6);
    }

    public CategoryItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }
    private CategoryItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is watched: slot 0, the category's checkBoxChecked, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.containerLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Storing the binding on its root view lets it be found again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks executeBindings tests, 0x7 and 0x6, so the next pass
                // refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 belongs to this layout; any other id returns false to show the
        // variable was not applied.
        if (2 == variableId) {
            this.category = (TvChannelCategory) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryCheckBoxChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryCheckBoxChecked(ObservableBoolean CategoryCheckBoxChecked, int fieldId) {
        // fieldId 0 is what an ObservableBoolean reports when it is set, so every toggle marks bit
        // 0x1; returning true asks the framework for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during the
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryRemoveLabelGetContext = null;
        java.lang.String categoryCategoryName = null;
        TvChannelCategory category = this.category;
        ObservableBoolean categoryCheckBoxChecked = null;
        boolean categoryCheckBoxCheckedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // The texts are read only for a new category or a full invalidate, not for a
                // checkbox toggle alone.
                if ((dirtyFlags & 0x6L) != 0 && category != null) {
                    // read category.getRemoveLabel(context)
                    categoryRemoveLabelGetContext = category.getRemoveLabel(getRoot().getContext());
                    // read category.category_name
                    categoryCategoryName = category.category_name;
                }
                if (category != null) {
                    // read category.checkBoxChecked
                    categoryCheckBoxChecked = category.checkBoxChecked;
                }
                // Moves slot 0 to the current category's observable, so changes from a replaced
                // category no longer reach this row.
                updateRegistration(0, categoryCheckBoxChecked);
                if (categoryCheckBoxChecked != null) {
                    categoryCheckBoxCheckedGet = categoryCheckBoxChecked.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if (categoryCheckBoxCheckedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

        }
        if ((dirtyFlags & 0x7L) == 0) {
            category = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapter.loadImage(this.iconView, category);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setVariable, 0x2 & 0x6 is nonzero and both texts are set; after a
            // toggle, 0x1 & 0x6 is zero and only the icon reload runs.
            TextViewBindings.setTextIfChanged(this.titleView, categoryCategoryName);
            TextViewBindings.setTextIfChanged(this.subtitleView, categoryRemoveLabelGetContext);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category.checkBoxChecked
        flag 1 (0x2L): category
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): category.checkBoxChecked is false
        flag 4 (0x10L): category.checkBoxChecked is true
    flag mapping end*/
}
