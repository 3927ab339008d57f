/*
 * Abstract binding for a layout with a country layout, a VerticalGridView and two spinners. It
 * declares bindItem for a ChannelsViewModel and a DEFAULT_VALUE constant set to 0 in the static
 * block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.main.listeners.ChannelsViewModel;

public abstract class NewsGridBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout countryLayout;

  public final VerticalGridView newsGrid;

  public final AppCompatSpinner countrySpinner;

  public final AppCompatSpinner newsSpinner;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The two shadow views are taken in layout order but get no field, so code reaches them only
   * through the view tree.
   */
  public NewsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout countryLayout, VerticalGridView newsGrid, View shadowCountry,
      View shadowNews, AppCompatSpinner countrySpinner, AppCompatSpinner newsSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryLayout = countryLayout;
    this.newsGrid = newsGrid;
    this.countrySpinner = countrySpinner;
    this.newsSpinner = newsSpinner;
  }

  public abstract void bindItem(ChannelsViewModel item);
}
