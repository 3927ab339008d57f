/*
 * Binding for a layout with a ConstraintLayout root, a logo ImageView and a FragmentContainerView
 * for the weather fragment; the last two are handed to FooterBinding. The weather model arrives as
 * variable id 4 through setWeatherModel, which keeps nothing, so passes write no view. Only
 * invalidateAll() raises a flag, and hasPendingBindings() is true until the next pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.base.AppViewModel;

import com.iliria.tv.R;

public class WeatherFragmentBinding extends FooterBinding  {

    /**
     * The logo and the fragment container are found by id at slots 1 and 2; slot 0, the root,
     * comes from its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.fragment_weather, 2);
    }

    public WeatherFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WeatherFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The fragment container comes first and the logo second. There are 0 local fields because
        // nothing is observed.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[2], (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so that a lookup from the root view returns this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing here reads the weather model, so a pass only clears the flags. The 0x2 set
            // by invalidateAll() is consumed without touching a view.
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
        return false;
    }

    @Override
    public void setWeatherModel(@Nullable AppViewModel WeatherModel) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
 
        // 4 is the weather model's id; other ids return false without calling the setter.
        if (4 == variableId) {
            setWeatherModel((AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
