/*
 * Concrete DayItemBinding for a day cell that binds no data; it only locates its views and tracks
 * a pending-bind flag. The container is slot 0, and the views with ids today, dot and day are
 * found through sViewsWithIds at slots 1 to 3. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iliria.tv.R;

public class DayLabelBinding extends DayItemBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings. The constructor then reads slots
     * 3, 2 and 1 as day, dot and today.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.today, 1);
        sViewsWithIds.put(R.id.dot, 2);
        sViewsWithIds.put(R.id.day, 3);
    }

    public long mDirtyFlags = -1L;

    public DayLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DayLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        // Only the container carries a tag to clear, because the other three views are found by
        // id.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
