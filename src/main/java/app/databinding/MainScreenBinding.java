package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;

import app.main.listeners.ChannelsViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Main screen binding. mPlayerState is the field for the ChannelsViewModel, and bindItem is how
 * the model is handed in.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  public ChannelsViewModel mPlayerState;

  public final ImageView backButton;

  public final MaterialButton retryButton;

  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final ConstraintLayout mainLayout;

  public final FrameLayout progressFrame;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final View divider6;

  public final EditText searchField;

  public final FrameLayout overlayFrame;

  /**
   * Included layouts are held as their own binding objects, so their children are reached through
   * these fields.
   */
  public final LayoutInfoGuideBinding toolbarInclude;

  public final ImageView logoImage;

  public final LinearLayout contentLayout;

  public final FrameLayout bottomFrame;

  public final TextView titleText;

  public final FragmentContainerView fragmentContainer;

  public final AbstractLanguageBinding headerInclude;

  public final ProgressBar loadingBar;

  public final VerticalGridView gridLeft;

  public final VerticalGridView gridRight;

  public final VerticalGridView gridTop;

  public final VerticalGridView gridBottom;

  public final VerticalGridView gridCenter;

  public final View divider10;

  public final View divider11;

  public final WeatherBaseBinding footerInclude;

  public final TextView footerText;

  public final View separator1;

  public final View separator2;

  public final View separator3;

  public final View separator4;

  public final View separator5;

  public final View separator6;

  public final View separator7;

  public final View separator8;

  public final View separator9;

  public final View separator10;

  /**
   * Every mapped view arrives in slot order, including spaces, logoFrame and extra dividers, but
   * only a subset is stored. Many parameters share a type, so reordering them compiles and
   * silently assigns the wrong views.
   */
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, MaterialButton retryButton, MaterialButton confirmButton,
      MaterialButton cancelButton, ConstraintLayout mainLayout, FrameLayout progressFrame,
      View divider1, View divider2, View divider3, View extraDivider1, View divider4, View divider5,
      View divider6, View extraDivider2, View extraDivider3, View extraDivider4, EditText searchField,
      FrameLayout overlayFrame,
      LayoutInfoGuideBinding toolbarInclude, Space space, Space space1, ImageView logoImage,
      ImageView logoFrame, Space space2, Space space3, LinearLayout contentLayout,
      FrameLayout bottomFrame, Space space4, Space space5, Space space6, View separatorView,
      TextView titleText, FragmentContainerView fragmentContainer, AbstractLanguageBinding headerInclude,
      View dividerView, ProgressBar loadingBar, VerticalGridView gridLeft,
      VerticalGridView gridRight, VerticalGridView gridTop, VerticalGridView gridBottom,
      VerticalGridView gridCenter, Space space7, Space space8, View divider10, View divider11,
      WeatherBaseBinding footerInclude, TextView footerText, View separatorView1, View separator1,
      View separator2, View separator3, View separator4, View separator5, View separator6,
      View separator7, View separator8, View separator9, View separator10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.retryButton = retryButton;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.mainLayout = mainLayout;
    this.progressFrame = progressFrame;
    // Only divider1–6 are kept. extraDivider1–4, separatorView, dividerView and separatorView1 are
    // dropped.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.searchField = searchField;
    this.overlayFrame = overlayFrame;
    this.toolbarInclude = toolbarInclude;
    // logoImage is kept and logoFrame is dropped, although both are ImageViews next to each other
    // in the list.
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.bottomFrame = bottomFrame;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
    this.headerInclude = headerInclude;
    this.loadingBar = loadingBar;
    this.gridLeft = gridLeft;
    this.gridRight = gridRight;
    this.gridTop = gridTop;
    this.gridBottom = gridBottom;
    this.gridCenter = gridCenter;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.footerInclude = footerInclude;
    this.footerText = footerText;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.separator9 = separator9;
    this.separator10 = separator10;
  }

  public abstract void bindItem(ChannelsViewModel item);
}
