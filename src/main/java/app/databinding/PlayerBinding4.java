/*
 * Abstract binding for fragment_player. It keeps the player view, time and description texts,
 * images and the nested info box, and exposes the same views a second time under the role names
 * the player screen uses. inflate builds it from the layout with the default binding component,
 * and bindPlayerState is left to the subclass. It has two ChannelViewModel fields, mPlayerModel
 * and playerModel, and the constructor sets neither.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.player.ChannelViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Distinct from playerModel below, so a write to one is not seen through the other.
   */
  public ChannelViewModel mPlayerModel;

  /** The player model as ChannelPlayerBinding stores and reads it. */
  public ChannelViewModel playerModel;

  public final ImageView thumbnail;

  public final LayoutInfoGuideBinding controlsInclude;

  public final ConstraintLayout controlsLayout;

  public final LinearLayoutCompat buttonRow;

  public final ImageView fullscreenButton;

  public final PlayerView playerView;

  public final ImageView loadingOverlay;

  public final TextView startTime;

  public final TextView endTime;

  public final TextView timeRemaining;

  public final TextView timeProgress;

  public final TextView descriptionText;

  public final TextView currentTime;

  public final TextView totalTime;

  public final TextView loadingText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * fragment_player's views under the names ChannelPlayerBinding and the player screen code use:
   * the included info box, the player (channelPanel), the channel banner with its emitter label,
   * group icon and name, channel name and number and M3U list name, the pushed info box with its
   * title, text and countdown, and the M3U source icon.
   */
  public final LayoutInfoGuideBinding layoutInfoGuide;
  public final PlayerView channelPanel;
  public final ConstraintLayout channelBanner;
  public final TextView emitterLabel;
  public final ImageView channelLogo;
  public final TextView subtitleLabel;
  public final TextView timeLabel;
  public final TextView durationLabel;
  public final TextView infoLabel;
  public final LinearLayoutCompat infoView;
  public final TextView titleView;
  public final TextView descriptionView;
  public final TextView countdownText;
  public final TextView durationView;
  public final ImageView overlayView;

  /**
   * Parameters follow the layout order; guideLayout, fullscreenTouch and evChannel are taken but
   * get no field.
   */
  public PlayerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, LinearLayout guideLayout, LayoutInfoGuideBinding channelInclude,
      ConstraintLayout playControls, LinearLayoutCompat pipLayout, ImageView fullscreenTouch,
      ImageView fullscreenButton, PlayerView playerView, View evChannel, ImageView mediaLayout,
      TextView startTime, TextView endTime, TextView timeRemaining, TextView timeProgress,
      TextView descriptionText, TextView currentTime, TextView totalTime, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.controlsInclude = channelInclude;
    this.controlsLayout = playControls;
    this.buttonRow = pipLayout;
    this.fullscreenButton = fullscreenButton;
    this.playerView = playerView;
    this.loadingOverlay = mediaLayout;
    this.startTime = startTime;
    this.endTime = endTime;
    this.timeRemaining = timeRemaining;
    this.timeProgress = timeProgress;
    this.descriptionText = descriptionText;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.loadingText = loadingText;
    // Each role field below is a second reference to a view stored above, so a change made through
    // one name shows through the other.
    this.layoutInfoGuide = channelInclude;
    this.channelPanel = playerView;
    this.channelBanner = playControls;
    // For example, emitterLabel is startTime and subtitleLabel is endTime, so setting the emitter
    // text replaces the start time on screen.
    this.emitterLabel = startTime;
    this.channelLogo = mediaLayout;
    this.subtitleLabel = endTime;
    this.timeLabel = timeRemaining;
    this.durationLabel = timeProgress;
    this.infoLabel = currentTime;
    this.infoView = pipLayout;
    this.titleView = loadingText;
    this.descriptionView = descriptionText;
    // countdownText and durationView both point at totalTime, so the countdown and the duration
    // share one TextView and the last write wins.
    this.countdownText = totalTime;
    this.durationView = totalTime;
    // overlayView is the fullscreen button, and channelLogo above is the same image as
    // loadingOverlay.
    this.overlayView = fullscreenButton;
  }

  public abstract void bindPlayerState(ChannelViewModel PlayerState);

  public static PlayerBinding4 inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_player under root, attaching it only when attachToRoot is
    // true, and returns the binding data binding creates for that layout.
    return inflateInternal(inflater, com.iliria.tv.R.layout.fragment_player, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
