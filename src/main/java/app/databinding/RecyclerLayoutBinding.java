/*
 * Binding for a titled grid panel: a ConstraintLayout root, an inner ConstraintLayout that gets a
 * shadow, a title, a divider line and a VerticalGridView. The title, line and grid go to
 * AbstractGridBinding, and this class keeps the inner layout. The grid model arrives as variable
 * id 4, but setGridModel keeps nothing. So the only work a pass does is the shadow, driven by bit
 * 0x2 from invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import categories.GridState;

import com.iliria.tv.R;

public class RecyclerLayoutBinding extends AbstractGridBinding  {

    /**
     * Title, line and grid are found by id at slots 2, 3 and 4; slots 0 and 1 come from the root's
     * and the inner layout's tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView1;

    public RecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base class takes line (3), grid (4) and title (2) in that argument order. Nothing is
        // observed, so there are 0 local fields.
        super(bindingComponent, root, 0, (View) bindings[3], (VerticalGridView) bindings[4], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll() sets 0x2, and setGridModel raises no bit. So the shadow is applied on the first
        // pass and after each later invalidateAll(), never on a model change.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewDataBinding.getColorFromResource(this.mboundView1, R.color.shadow_color);
            app.binding.ImageBindingAdapter.applyShadow(this.mboundView1);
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
            // 0x2 is also the only bit that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object bindable, int fieldId) {
        // No observable is registered, so there is no field change to handle.
        return false;
    }

    @Override
    public void setGridModel(@Nullable GridState GridModel) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
 
        if (4 == variableId) {
            // Returns true although the model is not kept; other ids return false.
            setGridModel((GridState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
