package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrizo.tv.models.model.LocalTv;
import com.iliria.tv.R;

public class ChannelItemBinding3 extends BaseLocalTvBinding  {

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first pass clears it.
     */
    public long mDirtyFlags = -1L;

    public ChannelItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots with no id map: 0 is the container, 1 the number text, 2 the name text, as
        // the casts below expect.
        this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChannelItemBinding3(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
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
        java.lang.String localTvName = null;
        LocalTv localTv = this.localTv;
        java.lang.String localTvNumber = null;

        // Bit 0x1 comes from setting localTv and 0x2 from invalidateAll(). Either one rewrites both texts, and
        // a null localTv writes null to both.
        if ((dirtyFlags & 0x3L) != 0) {
                if (localTv != null) {
                    // read localTv.getNumber()
                    localTvNumber = localTv.getNumber();
                    // read localTv.name
                    localTvName = localTv.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, localTvName);
            TextViewBindingAdapter.setText(this.numberText, localTvNumber);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than OR-ing, so a pending 0x1 is dropped, but the 0x3 mask in executeBindings()
            // still refreshes everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 2 is accepted; any other id is left unset and reported false.
            if (2 == variableId) {
                this.localTv = (LocalTv) variable;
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
}
