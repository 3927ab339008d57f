/*
 * Binding for a language row whose root is a FrameLayout. setVariable routes variable id 3 to
 * setLanguage, whose body is empty, so no language value is kept and executeBindings() writes no
 * view. It only clears the flags that invalidateAll() set to 0x2. Any other variable id returns
 * false.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Language;
import com.iliria.tv.R;

public class LanguageItemBinding extends AbstractLanguageBinding  {

    public LanguageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, the root FrameLayout, whose tag the private constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LanguageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests a first pass even though that pass changes nothing; hasPendingBindings() is
        // true until it runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object bindable, int fieldId) {
        // Nothing is registered for observation, so no field change applies.
        return false;
    }

    @Override
    public void setLanguage(@Nullable Language Language) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
 
        if (3 == variableId) {
            setLanguage((Language) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
