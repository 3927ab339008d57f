/*
 * Abstract binding for the main screen layout. The constructor takes every view in layout order
 * and keeps most of them in fields. It then points a second set of role fields at those same view
 * objects. Several role names share one view, so a listener or adapter set through one name
 * replaces one set through another. bindItem is left to the subclass, and the constructor does not
 * set mPlayerState.
 */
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

public abstract class MainScreenBinding extends ViewDataBinding {
  /**
   * Null after construction; nothing in this class writes it.
   */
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
   * Nested binding of an included layout; its views are reached through this object, not through
   * fields of this class.
   */
  public final LayoutInfoGuideBinding toolbarInclude;

  public final ImageView logoImage;

  public final LinearLayout contentLayout;

  public final FrameLayout bottomFrame;

  public final TextView titleText;

  public final FragmentContainerView fragmentContainer;

  /**
   * Like toolbarInclude, a nested binding whose views are reached through its own fields.
   */
  public final AbstractLanguageBinding headerInclude;

  public final ProgressBar loadingBar;

  public final VerticalGridView gridLeft;

  public final VerticalGridView gridRight;

  public final VerticalGridView gridTop;

  public final VerticalGridView gridBottom;

  public final VerticalGridView gridCenter;

  public final View divider10;

  public final View divider11;

  /**
   * Another nested binding, reached the same way as toolbarInclude.
   */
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
   * activity_main's views under the names MainActivity and its listeners use: the root, the menu
   * (gridTop), the four content columns left to right (gridLeft, gridBottom, gridCenter,
   * gridRight, ids recycler_first to recycler_fourth) under the roles the sections give them, the
   * search row, the add-channel and account buttons, the info and overlay panels with the shade,
   * the heading and the footer text, and the EPG progress bar. Two views the fields above drop
   * are kept here: logoFrame as voiceSearchIcon and separatorView as overlayShade.
   */
  public final ConstraintLayout rootLayout;
  /**
   * None of these role fields creates a view; the constructor sets each one to a view already held
   * above.
   */
  public final VerticalGridView menuRecycler;
  public final VerticalGridView menuList;
  public final VerticalGridView navigationList;
  public final VerticalGridView selectedCategory;
  /**
   * recyclerFirst to recyclerFourth name the columns by position, so code using them and code
   * using the role names act on the same grids.
   */
  public final VerticalGridView recyclerFirst;
  public final VerticalGridView contentGrid;
  public final VerticalGridView categoryRecycler;
  public final VerticalGridView listView;
  public final VerticalGridView sidebarGrid;
  public final VerticalGridView groupsList;
  public final VerticalGridView recyclerSecond;
  public final VerticalGridView contentList;
  public final VerticalGridView internetChannelRecycler;
  public final VerticalGridView channelGrid;
  public final VerticalGridView sidePanel;
  public final VerticalGridView recyclerThird;
  public final VerticalGridView categoryList;
  public final VerticalGridView epgDateRecycler;
  public final VerticalGridView recyclerFourth;
  public final VerticalGridView epgItemRecycler;
  public final VerticalGridView detailsGrid;
  public final EditText editSearch;
  public final EditText searchInput;
  public final EditText searchView;
  /**
   * internetChannelAdapter is an EditText: the same search field as editSearch, searchInput and
   * searchView.
   */
  public final EditText internetChannelAdapter;
  public final LinearLayout searchLayout;
  public final MaterialButton voiceSearchButton;
  public final ImageView voiceSearchIcon;
  public final MaterialButton addChannelButton;
  public final MaterialButton accountButton;
  public final FrameLayout infoPanel;

  public final FrameLayout detailsPanel;

  public final FrameLayout previewPanel;
  public final FrameLayout overlayPanel;
  public final FrameLayout overlayView;
  public final View overlayShade;
  /**
   * contentView shares separatorView with overlayShade, so hiding one hides the other.
   */
  public final View contentView;
  public final TextView statusText;
  public final TextView expireText;
  public final ProgressBar epgProgress;

  /**
   * The Space views, extraDivider1 to extraDivider4, dividerView and separatorView1 are taken only
   * to match the layout order and get no field.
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
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.searchField = searchField;
    this.overlayFrame = overlayFrame;
    this.toolbarInclude = toolbarInclude;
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
    // From here on, each field is an alias: it gets a view already assigned above or passed in,
    // never a new one.
    this.rootLayout = mainLayout;
    // Three names for gridTop: menuRecycler, menuList and selectedCategory.
    this.menuRecycler = gridTop;
    this.menuList = gridTop;
    this.navigationList = gridLeft;
    this.selectedCategory = gridTop;
    // Six names for gridLeft: navigationList, recyclerFirst, contentGrid, categoryRecycler,
    // listView and sidebarGrid.
    this.recyclerFirst = gridLeft;
    this.contentGrid = gridLeft;
    this.categoryRecycler = gridLeft;
    this.listView = gridLeft;
    this.sidebarGrid = gridLeft;
    // groupsList is gridCenter, not gridLeft, so it shares its view with recyclerThird,
    // categoryList and epgDateRecycler below.
    this.groupsList = gridCenter;
    // Five names for gridBottom.
    this.recyclerSecond = gridBottom;
    this.contentList = gridBottom;
    this.internetChannelRecycler = gridBottom;
    this.channelGrid = gridBottom;
    this.sidePanel = gridBottom;
    this.recyclerThird = gridCenter;
    this.categoryList = gridCenter;
    this.epgDateRecycler = gridCenter;
    // Three names for gridRight.
    this.recyclerFourth = gridRight;
    this.epgItemRecycler = gridRight;
    this.detailsGrid = gridRight;
    // Four names for the one search EditText, so a text watcher added under any of them sees all
    // typing.
    this.editSearch = searchField;
    this.searchInput = searchField;
    this.searchView = searchField;
    this.internetChannelAdapter = searchField;
    this.searchLayout = contentLayout;
    // The three MaterialButtons map one to one: retryButton, confirmButton and cancelButton become
    // the voice search, add-channel and account buttons.
    this.voiceSearchButton = retryButton;
    this.voiceSearchIcon = logoFrame;
    this.addChannelButton = confirmButton;
    this.accountButton = cancelButton;
    // infoPanel and detailsPanel are both bottomFrame, and the next three fields are all
    // overlayFrame, so showing one panel shows its twins.
    this.infoPanel = bottomFrame;
    this.detailsPanel = bottomFrame;
    this.previewPanel = overlayFrame;
    this.overlayPanel = overlayFrame;
    this.overlayView = overlayFrame;
    this.overlayShade = separatorView;
    this.contentView = separatorView;
    // statusText is titleText and expireText is footerText, so each screen text sits behind two
    // names.
    this.statusText = titleText;
    this.expireText = footerText;
    this.epgProgress = loadingBar;
  }

  public abstract void bindItem(ChannelsViewModel item);
}
