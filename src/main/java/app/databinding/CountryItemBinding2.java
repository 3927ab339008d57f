/*
 * Binds a Countries object to a row with a flag image and a name label. mapBindings finds the
 * three views at slots 0 to 2 and they are passed to the base class. setVariable accepts only id
 * 2, stores the country and sets dirty bit 0x1; invalidateAll sets bit 0x2; each then requests a
 * rebind. executeBindings takes and clears the flags under the lock and reads name and flag from
 * the country. It then loads the flag through ImageBindingAdapter and sets the name through
 * TextViewBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding2.TextViewBindings;
import com.obrizo.tv.models.model.Countries;
import com.iliria.tv.R;
import app.binding.ImageBindingAdapter;

public class CountryItemBinding2 extends CountryItemBindingBase {

    public long mDirtyFlags = -1L;

    public CountryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CountryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears each view's tag after mapBindings has used it to find the view.
        this.containerLayout.setTag(null);
        this.flagView.setTag(null);
        this.nameView.setTag(null);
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
        // variable id 2 is the country
        if (2 == variableId) {
            this.country = (Countries) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            // Any other id leaves the binding unchanged and returns false, so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryFlag = null;
        com.obrizo.tv.models.model.Countries country = this.country;
        java.lang.String countryName = null;

        // A null country leaves both values null, so the flag and the name are still pushed, as
        // null, on every bind.
        if ((dirtyFlags & 0x3L) != 0) {
            if (country != null) {
                // read country.name
                countryName = country.name;
                // read country.flag
                countryFlag = country.flag;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.flagView, countryFlag);
            TextViewBindings.setTextIfChanged(this.nameView, countryName);
        }
    }
}
