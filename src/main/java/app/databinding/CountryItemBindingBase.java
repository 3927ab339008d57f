/*
 * Holds the Countries value and the container, flag and name views of a country row; subclasses
 * pass the three views to the constructor, which stores them in final fields. countryCard is not a
 * separate view but the same object as containerLayout, so both names reach one layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Countries;

public abstract class CountryItemBindingBase extends ViewDataBinding {

    public Countries country;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.ImageView flagView;
    public final android.widget.TextView nameView;

    /** The row under the name the country list code uses. */
    public final android.widget.LinearLayout countryCard;

    public CountryItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout containerLayout
        , android.widget.ImageView flagView
        , android.widget.TextView nameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.flagView = flagView;
        this.nameView = nameView;
        this.countryCard = containerLayout;
    }

}
