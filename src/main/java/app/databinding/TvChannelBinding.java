/*
 * Maps the TV channel screen's views into the base fields and binds nothing. The four views are
 * all found by id, the root is slot 0, and executeBindings() only clears the dirty flag.
 */
package app.databinding;

import android.media.tv.TvView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.iliria.tv.R;

public class TvChannelBinding extends TvChannelBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fix the constructor's casts: 1 is the TvView, 2 the no_cable_test text,
        // 3 the name layout and 4 the name text. Moving an id to another slot without changing the
        // matching cast throws ClassCastException.
        sViewsWithIds.put(R.id.tv_view, 1);
        sViewsWithIds.put(R.id.no_cable_test, 2);
        sViewsWithIds.put(R.id.layout_channel_name, 3);
        sViewsWithIds.put(R.id.txt_channel_name, 4);
    }

    public TvChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TvChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order, so slot 3 comes
        // first as the container.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            , (TvView) bindings[1]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only keeps hasPendingBindings() true until the next rebind clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Accepts any variable id and keeps nothing. executeBindings() only clears flags, so no view here is set by
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
