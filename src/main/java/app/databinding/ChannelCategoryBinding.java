/*
 * Abstract binding for a category row. It keeps the row layout, two image views and the name text
 * that a subclass receives from the inflated layout, plus two TvChannelCategory fields for the
 * bound item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;

public abstract class ChannelCategoryBinding extends ViewDataBinding {
  /**
   * Separate from category below, so setting one leaves the other unchanged; code must read the
   * same field it wrote.
   */
  public TvChannelCategory mCategory;
  /** The category as ChannelCategoryItemBinding stores and reads it. */
  public TvChannelCategory category;

  public final LinearLayout categoryRow;

  public final ImageView categoryIcon;

  public final ImageView categoryBadge;

  public final TextView categoryName;

  public ChannelCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryRow, ImageView categoryIcon, ImageView favoriteButton, TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRow = categoryRow;
    this.categoryIcon = categoryIcon;
    // The favoriteButton argument is kept under the name categoryBadge.
    this.categoryBadge = favoriteButton;
    this.categoryName = categoryName;
  }
}
