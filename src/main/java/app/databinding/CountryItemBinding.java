/*
 * Abstract binding for one country row: the row layout, flag image, phone and name texts, and the
 * CallCenterCountry that CountryItemBindingImpl reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.CallCenterCountry;

public abstract class CountryItemBinding extends ViewDataBinding {
  public CallCenterCountry mCountry;

  public final LinearLayout countryRow;

  public final ImageView flagImage;

  public final TextView countryPhone;

  public final TextView countryName;

  /**
   * Phone comes before name here, so the phone view goes third; CountryItemBindingImpl passes slot
   * 3 there and slot 2 as the name.
   */
  public CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countryRow, ImageView flagImage, TextView countryPhone, TextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryRow = countryRow;
    this.flagImage = flagImage;
    this.countryPhone = countryPhone;
    this.countryName = countryName;
  }
}
