/*
 * Binds a Radio held in the inherited radio field to a card whose only changing part is an image
 * view showing the radio's stream_icon. setVariable stores the radio and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Both then call requestRebind, so the data binding library later runs
 * executeBindings. That method copies and clears the flags under the object lock and reloads the
 * image when either bit is set. No observable fields are tracked, so only a new radio or a full
 * invalidation refreshes the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Radio;
import com.google.android.material.card.MaterialCardView;
import com.iliria.tv.R;
import app.binding.ImageBindingAdapter;

public class ChannelRadioBinding extends RadioItemBinding2 {

    /**
     * Dirty bits are 0x1 for a new radio and 0x2 for a full invalidation. The field starts at -1
     * so everything is pending, but the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView1;

    public ChannelRadioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ChannelRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0]);
        this.card.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // variable id 2 is the radio
        if (2 == variableId) {
            this.radio = (Radio) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String radioStreamIcon = null;
        Channel radio = this.radio;

        // Either bit triggers a reload. With a null radio the icon stays null, and loadImage still
        // receives that null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (radio != null) {
                // read radio.stream_icon
                radioStreamIcon = radio.stream_icon;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.mboundView1, radioStreamIcon);
        }
    }
}
