/*
 * Concrete binding for the news grid layout; it locates the layout's views once and attaches
 * itself to the root, but binds no data. setVariable accepts one id without storing the value, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.listeners.ChannelsViewModel;

import com.iliria.tv.R;

public class NewsGridBindingImpl extends NewsGridBinding {

    // Binding slot of each view that has an id
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is left for the root view, so the id-mapped views start at slot 1.
        sViewsWithIds.put(R.id.shadow_country, 1);
        sViewsWithIds.put(R.id.shadow_news, 2);
        sViewsWithIds.put(R.id.spinnerCountry, 3);
        sViewsWithIds.put(R.id.spinnerNews, 4);
        sViewsWithIds.put(R.id.news_grid, 5);
    }

    public NewsGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NewsGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.leanback.widget.VerticalGridView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            );
        // Only the root's tag is cleared, since the other five views were located by id.
        this.countryLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for id 4, so callers treat it as handled even though nothing is stored.
        if (4 == variableId) {
            // The variable is accepted but nothing in the layout is bound to it
            ChannelsViewModel item = (ChannelsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bindings to apply, the pass only resets the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void bindItem(ChannelsViewModel item) {
    }

    // 0x2 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
