package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.main.listeners.ChannelsViewModel;

/**
 * Abstract base holding the player page views and the player model. Subclasses pass every view
 * positionally, so the parameter order here is a contract with each subclass constructor.
 */
public abstract class PlayerPageBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public ChannelsViewModel mPlayerModel;
    public final com.google.android.material.button.MaterialButton favoriteButton;
    public final com.google.android.material.button.MaterialButton playPauseButton;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView radioNameView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView epgTimeView;
    public final android.widget.TextView epgDescriptionView;
    public final android.widget.TextView epgDurationView;
    public final androidx.leanback.widget.VerticalGridView radiosList;
    public final androidx.constraintlayout.widget.Group groupInfo;
    public final androidx.constraintlayout.widget.Group groupControls;
    public final androidx.constraintlayout.widget.Group groupEpg;
    public final androidx.constraintlayout.widget.Group groupExtra;
    public final android.view.View dividerTop;
    public final android.view.View dividerBottom;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView headerView;
    public final android.widget.TextView footerView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView countView;
    public final android.widget.TextView errorView;
    public final android.widget.ProgressBar loadingBar;
    public final androidx.leanback.widget.VerticalGridView channelsList;
    public final androidx.leanback.widget.VerticalGridView categoriesList;
    public final android.view.View topSpacer;
    public final android.view.View bottomSpacer;
    public final android.widget.TextView dateView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView nextTitleView;
    public final android.widget.TextView nextTimeView;
    public final android.widget.TextView progressLabel;
    public final android.widget.TextView durationLabel;
    public final android.widget.TextView channelLabel;
    public final android.widget.TextView categoryLabel;
    public final android.view.View separatorView;
    public final android.widget.TextView descriptionView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are fixed at construction. The fields are final and keep whatever a subclass passed,
     * including null.
     */
    public PlayerPageBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton favoriteButton
        , com.google.android.material.button.MaterialButton playPauseButton
        , androidx.constraintlayout.widget.Guideline controlsGuideline
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
        , android.widget.TextView radioNameView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView epgTimeView
        , android.widget.TextView countLabelTextView
        , android.widget.TextView epgDescriptionView
        , android.widget.TextView epgDurationView
        , androidx.leanback.widget.VerticalGridView radiosList
        , androidx.constraintlayout.widget.Group groupInfo
        , androidx.constraintlayout.widget.Group groupControls
        , androidx.constraintlayout.widget.Group groupEpg
        , androidx.constraintlayout.widget.Group groupExtra
        , androidx.constraintlayout.widget.Guideline left
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , android.widget.ImageView iconView
        , android.widget.TextView headerView
        , android.widget.TextView footerView
        , android.widget.TextView statusView
        , android.widget.TextView countView
        , android.view.View epg
        , android.view.View headsUpChangeContainer
        , android.view.View extraView
        , android.widget.TextView errorView
        , android.widget.ProgressBar loadingBar
        , androidx.leanback.widget.VerticalGridView channelsList
        , androidx.leanback.widget.VerticalGridView categoriesList
        , android.view.View container
        , android.view.View topSpacer
        , android.view.View buttons
        , android.view.View root1
        , android.view.View topLeftSpacer
        , android.view.View listSpacer
        , android.view.View bottomSpacer
        , android.view.View categoryListSpacer
        , android.view.View root2
        , android.view.View listSpacer2
        , android.view.View topRightSpacer
        , android.widget.TextView dateView
        , android.widget.TextView timeView
        , android.widget.TextView nextTitleView
        , android.widget.TextView nextTimeView
        , android.widget.TextView timeTitleView
        , android.widget.TextView durationView
        , android.widget.TextView subTitleView
        , android.widget.TextView leftTitleView
        , android.view.View listSpacer3
        , android.widget.TextView descriptionView
        ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.favoriteButton = favoriteButton;
        this.playPauseButton = playPauseButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.radioNameView = radioNameView;
        this.rootLayout = rootLayout;
        this.epgTimeView = epgTimeView;
        this.epgDescriptionView = epgDescriptionView;
        this.epgDurationView = epgDurationView;
        this.radiosList = radiosList;
        this.groupInfo = groupInfo;
        this.groupControls = groupControls;
        this.groupEpg = groupEpg;
        this.groupExtra = groupExtra;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconView = iconView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.statusView = statusView;
        this.countView = countView;
        this.errorView = errorView;
        this.loadingBar = loadingBar;
        this.channelsList = channelsList;
        this.categoriesList = categoriesList;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.dateView = dateView;
        this.timeView = timeView;
        this.nextTitleView = nextTitleView;
        this.nextTimeView = nextTimeView;
        // Five parameters are stored under different names: timeTitleView as progressLabel,
        // durationView as durationLabel, subTitleView as channelLabel, leftTitleView as
        // categoryLabel and listSpacer3 as separatorView. subTitleView and subtitleView are
        // separate parameters.
        this.progressLabel = timeTitleView;
        this.durationLabel = durationView;
        this.channelLabel = subTitleView;
        this.categoryLabel = leftTitleView;
        this.separatorView = listSpacer3;
        this.descriptionView = descriptionView;
    }

    /**
     * Each concrete binding implements how a new model is stored. mPlayerModel is public and not
     * final, so it can be replaced at any time.
     */
    public abstract void setPlayerModel(ChannelsViewModel PlayerModel);

}
