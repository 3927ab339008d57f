/*
 * Abstract holder for the player controller's views: control buttons, a channel-list
 * VerticalGridView, an EPG HorizontalGridView, a preview time bar, info panels and texts. The
 * constructor stores each view under its parameter name, then points a second set of names at
 * those same objects. Several second names share one view, so a listener, adapter or visibility
 * set through one is seen through all the others. There is no variable, observer or binding logic
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the constructor, so a view cannot be swapped later; a
 * subclass supplies the binding methods.
 */
public abstract class PlayerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnBtn2;
    @NonNull
    public final ImageView btnBtn3;
    @NonNull
    public final ImageView btnBtn4;
    @NonNull
    public final ImageView btnBtn5;
    @NonNull
    public final FrameLayout btnCategory;
    @NonNull
    public final ImageButton btnFav;
    @NonNull
    public final ImageButton btnLock;
    @NonNull
    public final MaterialButton btnPlay;
    @NonNull
    public final ImageButton btnRew;
    @NonNull
    public final ImageButton btnSetting;
    @NonNull
    public final ImageButton btnSpeed;
    @NonNull
    public final ImageButton btnSubs;
    @NonNull
    public final ImageButton btnTrack;
    @NonNull
    public final ImageButton btnExtra;
    @NonNull
    public final VerticalGridView category;
    @NonNull
    public final ConstraintLayout channelInfoBox;
    @NonNull
    public final LinearLayout controlBottom;
    @NonNull
    public final HorizontalGridView epg;
    @NonNull
    public final ImageButton imageButtonChannel;
    @NonNull
    public final ImageButton imageButtonInfo;
    @NonNull
    public final PreviewTimeBar previewTimeBar;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView txtCategory;
    @NonNull
    public final FrameLayout uiView;
    @NonNull
    public final LinearLayout upperContainer;
    @NonNull
    public final LinearLayout seekBackground;
    @NonNull
    public final ImageView ivEpg;
    @NonNull
    public final TextView txtChannelName;
    @NonNull
    public final TextView txtEpgTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView txtCategoryName;
    @NonNull
    public final TextView tvSeek;
    @NonNull
    public final TextView txtTimeRemaining;
    /**
     * player_controller's views under the names PlayerBinding and the player screen code use. In
     * the order of the layout: the root, the dim background, the channel list, the EPG title and
     * time, the emitter row with its group icon, name and the emitter logo, the scrub preview and
     * time bar, the button row (catch-up, voice search, picture-in-picture and its close button,
     * play from the beginning, play/pause, live, audio, subtitles, favourite), the EPG grid with
     * its arrows, and the current-channel panel that takes the list's place (arrows, logo, name,
     * position).
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout controllerRoot;
    public final FrameLayout overlayShade;
    public final VerticalGridView channelList;
    public final VerticalGridView placeholderView;
    public final TextView programTitle;
    public final LinearLayout bottomShade;
    public final TextView emitterLabel;
    public final ImageView groupIcon;
    public final TextView groupName;
    public final ImageView internetIcon;
    public final TextView programTime;
    public final ImageView previewImage;
    public final PreviewTimeBar timeBar;
    public final LinearLayout controlsView;
    public final ImageButton menuButton;
    public final ImageButton speechButton;
    public final ImageButton pipButton;
    public final ImageButton guideButton;
    public final ImageButton welcomeBox;
    public final ImageButton infoButton;
    public final FrameLayout timeBarFallbackView;
    public final ImageButton modeButton;
    public final ImageButton optionsButton;
    public final ImageButton settingsButton;
    public final ImageButton audioButton;
    public final ImageButton subtitleButton;
    public final MaterialButton favoriteButton;
    public final MaterialButton channelsButton;
    public final HorizontalGridView epgList;
    public final HorizontalGridView channelGrid;
    public final ImageView epgTitle;
    public final LinearLayout infoPanel;
    public final LinearLayout controlsPanel;
    public final LinearLayout focusView;
    public final LinearLayout infoOverlay;
    public final LinearLayout headerView;
    public final LinearLayout epgFallbackView;
    public final LinearLayout infoView;
    public final ImageView infoHeader;
    public final ImageView channelLogo;
    public final TextView channelName;
    public final TextView channelPosition;

    /**
     * Arguments are taken by position. A subclass that passed them shifted would put views under
     * the wrong names: a mismatch of type fails to compile, but two views of a shared type, such
     * as the ImageButtons, would not.
     */
    public PlayerBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView btnBack
        , ImageView btnBtn2
        , ImageView btnBtn3
        , ImageView btnBtn4
        , ImageView btnBtn5
        , FrameLayout btnCategory
        , ImageButton btnFav
        , ImageButton btnLock
        , MaterialButton btnPlay
        , ImageButton btnRew
        , ImageButton btnSetting
        , ImageButton btnSpeed
        , ImageButton btnSubs
        , ImageButton btnTrack
        , ImageButton btnExtra
        , VerticalGridView category
        , ConstraintLayout channelInfoBox
        , LinearLayout controlBottom
        , HorizontalGridView epg
        , ImageButton imageButtonChannel
        , ImageButton imageButtonInfo
        , PreviewTimeBar previewTimeBar
        , ImageView thumbnail
        , ImageView txtCategory
        , FrameLayout uiView
        , LinearLayout upperContainer
        , MaterialCardView upperInfoBox
        , Space space
        , ImageView ivNext
        , LinearLayout seekBackground
        , ImageView ivEpg
        , TextView txtChannelName
        , TextView txtEpgTitle
        , TextView tvTitle
        , TextView txtCategoryName
        , TextView tvSeek
        , TextView txtTimeRemaining
    ) {
        // Java requires ViewDataBinding's constructor to run first; it receives only the
        // component, the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnBtn2 = btnBtn2;
        this.btnBtn3 = btnBtn3;
        this.btnBtn4 = btnBtn4;
        this.btnBtn5 = btnBtn5;
        this.btnCategory = btnCategory;
        this.btnFav = btnFav;
        this.btnLock = btnLock;
        this.btnPlay = btnPlay;
        this.btnRew = btnRew;
        this.btnSetting = btnSetting;
        this.btnSpeed = btnSpeed;
        this.btnSubs = btnSubs;
        this.btnTrack = btnTrack;
        this.btnExtra = btnExtra;
        this.category = category;
        this.channelInfoBox = channelInfoBox;
        this.controlBottom = controlBottom;
        this.epg = epg;
        this.imageButtonChannel = imageButtonChannel;
        this.imageButtonInfo = imageButtonInfo;
        this.previewTimeBar = previewTimeBar;
        this.thumbnail = thumbnail;
        this.txtCategory = txtCategory;
        this.uiView = uiView;
        this.upperContainer = upperContainer;
        this.seekBackground = seekBackground;
        this.ivEpg = ivEpg;
        this.txtChannelName = txtChannelName;
        this.txtEpgTitle = txtEpgTitle;
        this.tvTitle = tvTitle;
        this.txtCategoryName = txtCategoryName;
        this.tvSeek = tvSeek;
        this.txtTimeRemaining = txtTimeRemaining;
        // rootLayout and controllerRoot are both channelInfoBox, so the two names give one
        // ConstraintLayout.
        this.rootLayout = channelInfoBox;
        this.controllerRoot = channelInfoBox;
        // overlayShade is the FrameLayout btnCategory, while timeBarFallbackView further down is
        // the other FrameLayout, uiView.
        this.overlayShade = btnCategory;
        // channelList and placeholderView are one grid; setting an adapter through either replaces
        // what the other showed.
        this.channelList = category;
        this.placeholderView = category;
        // programTitle is txtCategoryName and programTime is tvTitle, both TextViews.
        this.programTitle = txtCategoryName;
        this.bottomShade = controlBottom;
        // The emitter row's texts come from tvSeek and txtTimeRemaining, and its icon from
        // thumbnail.
        this.emitterLabel = tvSeek;
        this.groupIcon = thumbnail;
        this.groupName = txtTimeRemaining;
        // internetIcon is btnBack. The images epgTitle, infoHeader and channelLogo further down
        // are btnBtn3, btnBtn5 and ivEpg.
        this.internetIcon = btnBack;
        this.programTime = tvTitle;
        // previewImage is the ImageView passed as txtCategory, and timeBar is the PreviewTimeBar,
        // so the scrub preview pair comes from those two.
        this.previewImage = txtCategory;
        this.timeBar = previewTimeBar;
        this.controlsView = upperContainer;
        // The button-row names do not follow parameter order: menuButton is btnLock, speechButton
        // is btnExtra and pipButton is btnRew.
        this.menuButton = btnLock;
        this.speechButton = btnExtra;
        this.pipButton = btnRew;
        // guideButton and welcomeBox are the same btnSetting. A View holds one OnClickListener, so
        // a click listener set through one name replaces the one set through the other.
        this.guideButton = btnSetting;
        this.welcomeBox = btnSetting;
        this.infoButton = btnSpeed;
        this.timeBarFallbackView = uiView;
        this.modeButton = imageButtonInfo;
        this.optionsButton = imageButtonChannel;
        this.settingsButton = btnSubs;
        this.audioButton = btnFav;
        this.subtitleButton = btnTrack;
        // favoriteButton and channelsButton are both the MaterialButton btnPlay, and the
        // single-listener rule above applies to them too.
        this.favoriteButton = btnPlay;
        this.channelsButton = btnPlay;
        // epgList and channelGrid are one HorizontalGridView, so the two names can show only one
        // adapter.
        this.epgList = epg;
        this.channelGrid = epg;
        this.epgTitle = btnBtn3;
        // Seven names, infoPanel through infoView, all refer to seekBackground; hiding or focusing
        // any of them acts on that one LinearLayout.
        this.infoPanel = seekBackground;
        this.controlsPanel = seekBackground;
        this.focusView = seekBackground;
        this.infoOverlay = seekBackground;
        this.headerView = seekBackground;
        this.epgFallbackView = seekBackground;
        this.infoView = seekBackground;
        this.infoHeader = btnBtn5;
        this.channelLogo = ivEpg;
        // channelName is txtEpgTitle and channelPosition is txtChannelName, so text set as the
        // channel name lands in the view passed as the EPG title.
        this.channelName = txtEpgTitle;
        this.channelPosition = txtChannelName;
    }
}
