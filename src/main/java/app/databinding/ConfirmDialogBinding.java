/*
 * Binds a confirmation dialog layout whose views are looked up once by id and handed to
 * DetailBaseBinding: title and info texts, the btn_ok, btn_yes and btn_no TextViews, and their
 * divider lines. It observes nothing and stores no variables. Its only binding work is to run
 * ImageBindingAdapter.applyBackground on mRootLayout. That happens only while the invalidate-all
 * bit is pending, which is on the first executeBindings after construction and after any later
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.iliria.tv.R;
import app.binding.ImageBindingAdapter;

public class ConfirmDialogBinding extends DetailBaseBinding  {

    /**
     * Slots 2 to 9 come from view ids. Slot 0 (the root) and slot 1 (a second ConstraintLayout)
     * are found by their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_yes, 2);
        sViewsWithIds.put(R.id.line_ok, 3);
        sViewsWithIds.put(R.id.line_no, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_info, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
        sViewsWithIds.put(R.id.btn_yes, 8);
        sViewsWithIds.put(R.id.btn_no, 9);
    }

    public ConfirmDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, so onFieldChange has no field to handle and returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                );
        // Both ConstraintLayouts have their lookup tags cleared before the root is tagged with
        // this binding.
        this.mRootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings(
    ) {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when the invalidate-all bit is pending, which is the case on the pass after
        // construction.
        if ((dirtyFlags & 0x1L) != 0) {
                ConstraintLayout layout = this.mRootLayout;
                getColorFromResource(layout, R.color.white);
                ImageBindingAdapter.applyBackground(layout);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
    @Override
    public boolean hasPendingBindings(
    ) {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(
    ) {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId
            , Object variable
    ) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
