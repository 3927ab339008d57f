/*
 * Wires the info popup's views without binding any data. mapBindings locates the views by the ids
 * in sViewsWithIds and the constructor hands them to InfoPopupBinding. The dirty flag only records
 * that the single initial pass is pending. setVariable accepts any id and ignores the value, and
 * executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.iliria.tv.R;

public class InfoPopupBindingImpl extends InfoPopupBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root ConstraintLayout,
     * which is not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.limit_popup_container, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_details, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // 0x1: full rebind (nothing is bound)
    public long mDirtyFlags = -1L;

    public InfoPopupBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The count of 8 covers the root plus the seven ids mapped above.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private InfoPopupBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (TextView) bindings[6], (Guideline) bindings[7],
                (ImageView) bindings[3], (ConstraintLayout) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, although no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that happens, so hasPendingBindings becomes false after the
            // first pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
