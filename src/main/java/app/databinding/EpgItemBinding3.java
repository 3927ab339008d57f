/*
 * Binds one programme-guide row, where a single Epg variable drives the title text, built from the
 * Epg's start time and title through a format string resource. The constructor maps the row's
 * views into the base class fields, and invalidateAll() then marks the row dirty. setVariable()
 * stores a new Epg and sets a dirty bit. executeBindings() later takes and clears those bits under
 * the lock and writes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Epg;
import com.iliria.tv.R;

public class EpgItemBinding3 extends EpgItemBindingBase  {

    /**
     * Views found by id rather than by binding tag: play_icon goes into slot 2 of the array that
     * mapBindings() returns, and the constructor casts that slot to the play icon.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_icon, 2);
    }

    public EpgItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EpgItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.container.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask tested in executeBindings(), so a full rebind
                // rewrites the title even when no Epg has been set.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised; any other id returns false and leaves mEpg and the
        // flags untouched.
        if (2 == variableId) {
            this.mEpg = (Epg) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setVariable() that arrives
            // during the rebind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String epgStartTime = null;
        Epg epg = this.mEpg;
        String epgTitleAndDate = null;
        String toStringCapEpgTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Epg both format arguments stay null, and the string resource is
                // still formatted with them.
                if (epg != null) {
                    // read epg.startTime
                    epgStartTime = epg.getStartTime();
                    // read epg.title
                    toStringCapEpgTitle = epg.title;
                }
            epgTitleAndDate = title.getResources().getString(R.string.epg_title_and_date, epgStartTime, toStringCapEpgTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, epgTitleAndDate);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epg
        flag 1 (0x2L): null
    flag mapping end*/
}
