/*
 * Fills a country row from a CallCenterCountry. setVariable stores the item and marks it dirty,
 * requestRebind schedules executeBindings, and that pass copies the phone number, flag and country
 * name into the views. mDirtyFlags is the state these methods share, and they read and clear it
 * only under the object's lock. Bit 0x1 marks a new country and bit 0x2 a full rebind; either bit
 * triggers the same full update.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.ImageBindingAdapter;

import binding2.TextViewBindings;

import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.Countries;
import com.iliria.tv.R;

public class CountryItemBindingImpl extends CountryItemBinding {

    public CountryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's four views into slots 0 to 3, and the private
        // constructor casts them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CountryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers data binding used to locate these views.
        this.countryRow.setTag(null);
        this.flagImage.setTag(null);
        this.countryPhone.setTag(null);
        this.countryName.setTag(null);
        // Storing this under R.id.dataBinding lets a later lookup on the root view return this
        // binding instead of creating a new one.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2 so the first pass binds every view even before a country is set; with no
        // country, the flag and both texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing drops any 0x1 bit, which loses nothing because 0x2
                // alone makes executeBindings rebind everything.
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
        // Only id 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            this.mCountry = (CallCenterCountry) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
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
            // Taking and clearing the flags in one locked step means a setVariable during this
            // pass sets fresh bits and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String countryFlag = null;
        String countryName = null;
        CallCenterCountry country = mCountry;
        Countries country1 = null;
        String countryPoneNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null country, or a null nested country, leaves the matching strings null. For
                // example, a country with a phone number but no country object shows the phone and
                // passes null for both the flag and the name.
                if (country != null) {
                    // read country.phone_number
                    countryPoneNumber = country.phone_number;
                    // read country.country
                    country1 = country.country;
                }

                if (country1 != null) {
                    // read country.country.flag
                    countryFlag = country1.flag;
                    // read country.country.name
                    countryName = country1.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.flagImage, countryFlag);
            TextViewBindings.setTextIfChanged(this.countryPhone, countryPoneNumber);
            TextViewBindings.setTextIfChanged(this.countryName, countryName);
        }
    }

    // 0x1: country changed, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
