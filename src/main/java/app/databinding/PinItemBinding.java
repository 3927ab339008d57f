/*
 * Binding for a PIN card: a ConstraintLayout root holding a card, a title, an old-PIN shadow view,
 * and the old and default PIN texts. The texts and the shadow view go to ThreeTextBaseBinding.
 * This class keeps the card and, on each pass with bit 0x1, gives it a shadow through
 * ImageBindingAdapter. There is no variable, so only invalidateAll() triggers that work.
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

import com.google.android.material.card.MaterialCardView;
import com.iliria.tv.R;

public class PinItemBinding extends ThreeTextBaseBinding  {

    /**
     * Four views are found by id at slots 2 to 5; slots 0 and 1, the root and the card, come from
     * layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.shadow_old_pin, 3);
        sViewsWithIds.put(R.id.txt_old_pin, 4);
        sViewsWithIds.put(R.id.txt_default_pin, 5);
    }
    // views
    @NonNull
    public final MaterialCardView mboundView1;

    public PinItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PinItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order follows ThreeTextBaseBinding's parameters: shadow (3), default PIN
        // (5), old PIN (4), title (2), so the slot numbers do not run in order.
        super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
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
        // 0x1 is the only bit and only invalidateAll() sets it. So the card shadow is applied once at
        // construction and again after each invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {

            ViewDataBinding.getColorFromResource(this.mboundView1, R.color.shadow_color);
            app.binding.ImageBindingAdapter.applyShadow(this.mboundView1);
        }
    }

    /**
     * True from construction until the first pass runs, and again after each invalidateAll().
     */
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object bindable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
