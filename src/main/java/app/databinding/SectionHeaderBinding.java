/*
 * Holds a section header's title and divider views with no bound variables. Any variable passed in
 * is accepted and ignored, and a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iliria.tv.R;

public class SectionHeaderBinding extends FrameBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings then resets it
     * to 0.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The title and divider are id-only views at indexes 1 and 2, next to the root FrameLayout
        // at 0, three views in all.
        sparseIntArray.put(R.id.title, 1);
        viewsWithIds.put(R.id.divider, 2);
    }

    public SectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (View) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.frameLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for every id even though nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so the method only clears the pending flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
