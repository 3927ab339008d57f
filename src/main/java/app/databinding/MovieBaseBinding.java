/*
 * Abstract binding for a screen with a title, four buttons, two images, several text views, a tab
 * text and two nested included bindings. It also has a FavoriteViewModel field, and subclasses
 * implement bindDetail to bind a view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.movies.FavoriteViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class MovieBaseBinding extends ViewDataBinding {
  /**
   * Left null by the constructor; only code outside this class sets it.
   */
  public FavoriteViewModel mViewModel;

  public final TextView titleText;

  public final MaterialButton button1;

  public final MaterialButton button2;

  public final MaterialButton button3;

  public final MaterialButton button4;

  public final LayoutInfoGuideBinding includedBar;

  public final ImageView image1;

  public final ImageView image2;

  public final ConstraintLayout contentLayout;

  public final AbstractLanguageBinding includedHeader;

  public final TextView text1;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final TextView tabText;

  /**
   * The dividers, both guidelines, buttonRow, view1, view2 and text2 are taken in layout order but
   * get no field, which is why the text fields skip text2.
   */
  public MovieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider1, View divider2, MaterialButton button1,
      MaterialButton button2, MaterialButton button3, MaterialButton button4,
      LayoutInfoGuideBinding includedBar, Guideline newGuideline, Guideline newGuideline1,
      ImageView image1, ImageView image2, LinearLayout buttonRow, ConstraintLayout contentLayout,
      AbstractLanguageBinding includedHeader, View view1, View newVerticalDivider, View view2,
      View newHorizontalDivider, TextView text1, TextView text2, TextView text3, TextView text4,
      TextView text5, TextView text6, TextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.includedBar = includedBar;
    this.image1 = image1;
    this.image2 = image2;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
    this.text1 = text1;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.tabText = tabText;
  }

  public abstract void bindDetail(FavoriteViewModel ViewModel);
}
