/*
 * Holds the views of an EPG card layout in final fields, which the constructor sets after passing
 * the binding component, root view and local field count to the base ViewDataBinding. The Epg
 * entry shown on the card is kept in public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Epg;
import com.google.android.material.card.MaterialCardView;

public abstract class EpgCardBinding extends ViewDataBinding {
  /**
   * Each view reference is final and fixed at construction, so a rebind changes what the views
   * show, not which views are held.
   */
  public final MaterialCardView cardView;

  public final TextView titleView;

  public final TextView timeView;

  public final TextView descriptionView;

  public final Guideline guideline;

  public final ImageView logoView;

  public final ProgressBar progressBar;

  public final View thumbnailView;

  public final TextView badgeView;

  /**
   * Nothing in this class assigns this field, so it stays null until code outside sets it.
   */
  public Epg mEpg;

  /** The EPG entry as EpgItemBinding2 stores it and the player's EPG list reads it. */
  public Epg epg;

  public EpgCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView titleView, TextView timeView, TextView descriptionView,
      Guideline guideline, ImageView logoView, ProgressBar progressBar, View thumbnailView,
      Space space, TextView badgeView) {
    // The base constructor must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.descriptionView = descriptionView;
    this.guideline = guideline;
    this.logoView = logoView;
    this.progressBar = progressBar;
    this.thumbnailView = thumbnailView;
    this.badgeView = badgeView;
  }
}
