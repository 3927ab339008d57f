/*
 * Holds views under two sets of names at once: the first block of final fields uses player-page
 * names and the second block uses settings-screen names, and the main constructor assigns the same
 * view objects to both. The second constructor takes the views in settings order and forwards them
 * by position to the first, adding null in the topRightSpacer position so every later argument
 * stays aligned. inflate inflates the fragment_settings layout with the default binding component.
 * Subclasses must supply setPlayerModel, and neither constructor assigns mPlayerModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.main.listeners.ChannelsViewModel;

/**
 * Abstract, so only subclasses are created, through one of the two constructors below.
 */
public abstract class PlayerPageBindingBase extends ViewDataBinding {

    /**
     * Because it is assigned in the static block rather than at its declaration, DEFAULT_VALUE is
     * not a constant expression, so other classes read it at run time instead of copying the 0
     * into their own code.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Neither constructor sets this field, so it stays null until subclass code assigns it.
     */
    public ChannelsViewModel mPlayerModel;
    /**
     * Player-page names; each field is assigned once in the main constructor and shares its object
     * with a settings-named field below, so a change made through either name affects the same
     * view.
     */
    public final com.google.android.material.button.MaterialButton favoriteButton;
    public final com.google.android.material.button.MaterialButton playPauseButton;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView radioNameView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView epgTimeView;
    public final android.widget.TextView epgDescriptionView;
    public final android.widget.TextView epgDurationView;
    /**
     * Also stored as settingsGrid.
     */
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
    /**
     * Also stored as countriesRecycler; through the settings constructor it receives the
     * recyclerView argument.
     */
    public final androidx.leanback.widget.VerticalGridView channelsList;
    /**
     * Through the settings constructor this receives the secondRecycler argument, which no
     * settings-named field holds.
     */
    public final androidx.leanback.widget.VerticalGridView categoriesList;
    public final android.view.View topSpacer;
    public final android.view.View bottomSpacer;
    public final android.widget.TextView dateView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView nextTitleView;
    public final android.widget.TextView nextTimeView;
    /**
     * These four labels and separatorView come from parameters with other names, so look up the
     * mapping in the main constructor before changing the order.
     */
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
     * The views of fragment_settings under the names SettingsBindingImpl uses (and, last, the
     * call-centre list under the name the settings screen code uses), assigned from the
     * constructor's parameters.
     */
    public final com.google.android.material.button.MaterialButton btnCheckUpdate;
    /**
     * Settings names; each one is the same object as one of the player-page fields above, assigned
     * from the same parameter.
     */
    public final android.widget.TextView changeLanguage;
    public final android.widget.TextView changePin;
    public final android.widget.TextView contactDescription;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView email;
    public final android.widget.TextView expire;
    public final android.widget.TextView expireLabel;
    /**
     * Same object as radiosList.
     */
    public final androidx.leanback.widget.VerticalGridView settingsGrid;
    public final androidx.constraintlayout.widget.Group firstPageGroup;
    public final androidx.constraintlayout.widget.Group secondPageGroup;
    public final androidx.constraintlayout.widget.Group thirdPageGroup;
    /**
     * Takes the fourth Group parameter, groupExtra, which is the fifthPageGroup argument in the
     * settings constructor.
     */
    public final androidx.constraintlayout.widget.Group fifthPageGroup;
    public final android.view.View firstListLine;
    public final android.view.View secondListLine;
    public final android.widget.ImageView image;
    public final android.widget.TextView macAddress;
    public final android.widget.TextView macAddressLabel;
    public final android.widget.TextView supportTitle;
    public final android.widget.TextView parentalAdd;
    public final android.widget.TextView parentalRemove;
    /**
     * Same object as loadingBar.
     */
    public final android.widget.ProgressBar progressBar;
    public final android.view.View shadowChangeLanguage;
    public final android.view.View shadowRecycler;
    public final android.widget.TextView softwareVersion;
    public final android.widget.TextView softwareVersionLabel;
    public final android.widget.TextView packageValue;
    public final android.widget.TextView packageLabel;
    public final android.widget.TextView usedDevices;
    public final android.widget.TextView usedDevicesLabel;
    public final android.widget.TextView username;
    public final android.widget.TextView usernameLabel;
    public final android.view.View languageLine;
    public final android.widget.TextView websiteTitle;
    /**
     * Same object as channelsList, so through the settings constructor it holds recyclerView, not
     * secondRecycler.
     */
    public final androidx.leanback.widget.VerticalGridView countriesRecycler;

    /**
     * Takes 52 views after localFieldCount in player-page order; the settings constructor depends
     * on this exact order, so adding, removing or moving a parameter here shifts every argument it
     * forwards.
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
        // localFieldCount goes to ViewDataBinding, which sizes its table of observable
        // registrations from it.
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
        // From here field names differ from parameter names: timeTitleView becomes progressLabel,
        // durationView becomes durationLabel, subTitleView becomes channelLabel, leftTitleView
        // becomes categoryLabel and listSpacer3 becomes separatorView.
        this.progressLabel = timeTitleView;
        this.durationLabel = durationView;
        this.channelLabel = subTitleView;
        this.categoryLabel = leftTitleView;
        this.separatorView = listSpacer3;
        this.descriptionView = descriptionView;
        // Second naming pass: each settings field gets the view already stored under its player
        // name, so btnCheckUpdate and favoriteButton are one button. Because the settings
        // constructor keeps positions aligned, each settings field ends up holding the argument of
        // the same name.
        this.btnCheckUpdate = favoriteButton;
        this.changeLanguage = subtitleView;
        this.changePin = titleView;
        this.contactDescription = radioNameView;
        this.container = rootLayout;
        this.email = epgTimeView;
        this.expire = epgDescriptionView;
        this.expireLabel = epgDurationView;
        this.settingsGrid = radiosList;
        this.firstPageGroup = groupInfo;
        this.secondPageGroup = groupControls;
        this.thirdPageGroup = groupEpg;
        this.fifthPageGroup = groupExtra;
        this.firstListLine = dividerTop;
        this.secondListLine = dividerBottom;
        this.image = iconView;
        this.macAddress = headerView;
        this.macAddressLabel = footerView;
        this.supportTitle = statusView;
        this.parentalAdd = countView;
        this.parentalRemove = errorView;
        this.progressBar = loadingBar;
        this.shadowChangeLanguage = topSpacer;
        this.shadowRecycler = bottomSpacer;
        this.softwareVersion = dateView;
        this.softwareVersionLabel = timeView;
        this.packageValue = nextTitleView;
        this.packageLabel = nextTimeView;
        // Example: usedDevices is the 47th argument of the settings constructor, arrives here as
        // timeTitleView and is stored both as progressLabel and as usedDevices.
        this.usedDevices = timeTitleView;
        this.usedDevicesLabel = durationView;
        this.username = subTitleView;
        this.usernameLabel = leftTitleView;
        this.languageLine = listSpacer3;
        this.websiteTitle = descriptionView;
        // channelsList is the 30th view parameter, which the settings constructor fills with
        // recyclerView.
        this.countriesRecycler = channelsList;
    }

    /**
     * The constructor SettingsBindingImpl calls: fragment_settings has no view for topRightSpacer,
     * so the views come without it.
     */
    public PlayerPageBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton btnCheckUpdate
        , com.google.android.material.button.MaterialButton btnSpeedtest
        , androidx.constraintlayout.widget.Guideline centerLine
        , android.widget.TextView changeLanguage
        , android.widget.TextView changePin
        , android.widget.TextView contactDescription
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView email
        , android.widget.TextView emailLabel
        , android.widget.TextView expire
        , android.widget.TextView expireLabel
        , androidx.leanback.widget.VerticalGridView settingsGrid
        , androidx.constraintlayout.widget.Group firstPageGroup
        , androidx.constraintlayout.widget.Group secondPageGroup
        , androidx.constraintlayout.widget.Group thirdPageGroup
        , androidx.constraintlayout.widget.Group fifthPageGroup
        , androidx.constraintlayout.widget.Guideline guidlineFirst
        , android.view.View firstListLine
        , android.view.View secondListLine
        , android.widget.ImageView image
        , android.widget.TextView macAddress
        , android.widget.TextView macAddressLabel
        , android.widget.TextView supportTitle
        , android.widget.TextView parentalAdd
        , android.view.View parentalLine1
        , android.view.View parentalLine2
        , android.view.View parentalLine3
        , android.widget.TextView parentalRemove
        , android.widget.ProgressBar progressBar
        , androidx.leanback.widget.VerticalGridView recyclerView
        , androidx.leanback.widget.VerticalGridView secondRecycler
        , android.view.View shadowAccount
        , android.view.View shadowChangeLanguage
        , android.view.View shadowChangePin
        , android.view.View shadowContact
        , android.view.View shadowParentalAdd
        , android.view.View shadowParentalRemove
        , android.view.View shadowRecycler
        , android.view.View shadowRecyclerSecond
        , android.view.View shadowSpeedtest
        , android.view.View shadowUpdate
        , android.widget.TextView softwareVersion
        , android.widget.TextView softwareVersionLabel
        , android.widget.TextView packageValue
        , android.widget.TextView packageLabel
        , android.widget.TextView usedDevices
        , android.widget.TextView usedDevicesLabel
        , android.widget.TextView username
        , android.widget.TextView usernameLabel
        , android.view.View languageLine
        , android.widget.TextView websiteTitle
        ) {
        // Forwards its 51 arguments in their own order and inserts null as the 42nd view, the
        // topRightSpacer position between shadowUpdate and softwareVersion, so softwareVersion
        // through websiteTitle land where the main constructor expects them. topRightSpacer is not
        // copied to any field, so the null is stored nowhere.
        this(bindingComponent, root, localFieldCount, btnCheckUpdate, btnSpeedtest, centerLine,
            changeLanguage, changePin, contactDescription, container, email, emailLabel, expire,
            expireLabel, settingsGrid, firstPageGroup, secondPageGroup, thirdPageGroup,
            fifthPageGroup, guidlineFirst, firstListLine, secondListLine, image, macAddress,
            macAddressLabel, supportTitle, parentalAdd, parentalLine1, parentalLine2, parentalLine3,
            parentalRemove, progressBar, recyclerView, secondRecycler, shadowAccount,
            shadowChangeLanguage, shadowChangePin, shadowContact, shadowParentalAdd,
            shadowParentalRemove, shadowRecycler, shadowRecyclerSecond, shadowSpeedtest,
            shadowUpdate, null, softwareVersion, softwareVersionLabel, packageValue, packageLabel,
            usedDevices, usedDevicesLabel, username, usernameLabel, languageLine, websiteTitle);
    }

    /**
     * attachToRoot has the same meaning as in LayoutInflater.inflate; the layout is always
     * fragment_settings and the component is the one DataBindingUtil holds as default.
     */
    public static PlayerPageBindingBase inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.iliria.tv.R.layout.fragment_settings, root, attachToRoot,
            androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each concrete binding decides how the model is stored and which views it refreshes.
     */
    public abstract void setPlayerModel(ChannelsViewModel PlayerModel);

}
