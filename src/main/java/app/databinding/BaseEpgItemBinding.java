/*
 * Holds the views of an EPG entry for a subclass that binds an EpgViewModel: a programme image, a
 * channel logo, a MaterialButton, a divider, an overlay, and time, date, title, channel, duration
 * and description texts. The constructor stores each view once under its primary name and again
 * under a second name, so both fields point at the same object. The two view-model fields are
 * separate plain references, and the constructor leaves both null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import epg.EpgViewModel;

public abstract class BaseEpgItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final MaterialButton actionButton;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView titleText;
    public final View divider;
    public final TextView channelText;
    public final View dimOverlay;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final TextView durationText;
    public final TextView descriptionText;
    public EpgViewModel mViewModel;
    /** The view model as EpgItemBinding stores and reads it. */
    public EpgViewModel viewModel;
    /** The views of activity_epg_details_pop under the names EpgItemBinding uses. */
    public final View epgImageContainer;
    public final MaterialButton moreButton;
    public final ImageView channelLogoImage;
    public final ImageView epgImage;
    public final TextView channelNameText;
    public final TextView dayText;

    /**
     * Arguments are matched by position. Many of them share the ImageView, TextView or View type,
     * so the caller's order alone decides which view each field gets.
     */
    public BaseEpgItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView4, View dimOverlay, View view4, MaterialButton actionButton
        , View spacer, TextView titleText, Guideline guideline
        , ImageView logoImage, ImageView iconImage, ConstraintLayout rootLayout, View divider
        , TextView durationText, TextView extraText, TextView timeText, TextView channelText
        , TextView descriptionText, TextView dateText, View view2, View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dimOverlay = dimOverlay;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.durationText = durationText;
        this.timeText = timeText;
        this.channelText = channelText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        // The second names are set from the same arguments. For example, epgImage and iconImage
        // are one ImageView, and a change made through either field shows in both.
        this.epgImageContainer = dimOverlay;
        this.moreButton = actionButton;
        this.channelLogoImage = logoImage;
        this.epgImage = iconImage;
        this.channelNameText = channelText;
        this.dayText = dateText;
    }
    public abstract void setViewModel(EpgViewModel ViewModel);
}
