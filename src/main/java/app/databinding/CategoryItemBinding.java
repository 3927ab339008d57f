/*
 * Binds one TvChannelCategory to a category row: the icon from the category and its checked state,
 * the title from category_name. setVariable stores the category and marks 0x2. A change to the
 * category's checkBoxChecked marks 0x1 through the observer in slot 0, and invalidateAll() sets
 * 0x4; each of these asks for a rebind. executeBindings() takes and clears the flags under the
 * lock, registers the observer again on the current ObservableBoolean, and updates only the views
 * whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

public class CategoryItemBinding extends CategoryItemBaseBinding  {

    /**
     * mapBindings fills three slots from the layout's tags: the row root, the icon and the title
     * in that order, which the private constructor casts by index.
     */
    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field: slot 0 watches the category's checkBoxChecked, so onFieldChange() ignores every
        // other slot.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the tags that mapBindings used to find each view, then tags the root with this
        // binding so a lookup from the root view returns it.
        this.root.setTag(null);
        this.icon.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x4 and requests the first pass, so the row is filled once before any variable is
        // set; with no category the title gets null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean selected = false;
        java.lang.String categoryCategoryName = null;
        ObservableBoolean checkBoxChecked = null;

        // Copying and clearing in one locked step means a flag raised by onFieldChange or
        // setVariable during the pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TvChannelCategory category = mCategory;
        // Bits are 0x1 when checkBoxChecked changed, 0x2 when the category is set, and 0x4 from
        // invalidateAll(). Example: a toggle gives 0x1, which passes 0x7 so the icon reloads but fails 0x6 so
        // the title keeps its text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (category != null) {
                    // read category.checkBoxChecked
                    checkBoxChecked = category.checkBoxChecked;
                }
            // This call runs even when the category is null. Then it passes null and drops the old
            // registration, so a row reused for another category stops following the previous
            // checkbox.
            updateRegistration(0, checkBoxChecked);


                if (checkBoxChecked != null) {
                    // read category.checkBoxChecked.get()
                    selected = checkBoxChecked.get();
                }


                if ((dirtyFlags & 0x7L) != 0) {
                    if (selected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                if ((dirtyFlags & 0x6L) != 0) {

                        if (category != null) {
                            // read category.category_name
                            categoryCategoryName = category.category_name;
                        }
                }
        }
        if ((dirtyFlags & 0x7L) == 0) {
            category = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.binding.ImageBindingAdapter.loadCategoryIcon(this.icon, category);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            binding2.TextViewBindings.setTextIfChanged(this.tvTitle, categoryCategoryName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if the view has any dirty pathways
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object bindable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean categoryCheckBoxChecked = (ObservableBoolean) bindable;
        // ObservableBoolean reports a set() with field id 0, the id that stands for all
        // properties. So each change of the checked value lands here and sets 0x1, and returning
        // true lets the framework schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
 
        // 2 is the category's variable id in this layout; any other id leaves the binding
        // unchanged and returns false.
        if (2 == variableId) {
            this.mCategory = (TvChannelCategory) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // Tells observers of this binding that variable 2 changed, then asks for a pass that
            // will see bit 0x2.
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
