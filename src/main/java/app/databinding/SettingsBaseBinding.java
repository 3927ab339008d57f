/*
 * Abstract holder for the welcome screen's views (buttons, a checkbox, several EditTexts, two
 * vertical grids, images, texts and two included bindings) plus a WelcomeViewModel set through
 * setViewModel. The constructor stores the views under one set of names, then under two further
 * sets that point at the same objects. The unqualified names on the right in the constructor are
 * its parameters, not its fields, so each alias follows the parameter it names. This matters where
 * the editPassword field and the editPassword parameter differ. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.welcome.WelcomeViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * All view fields are final; only mViewModel can change after construction.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnAction;
    @NonNull
    public final MaterialButton btnScan;
    @NonNull
    public final MaterialButton btnTest;
    @NonNull
    public final MaterialCheckBox checkbox;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EditText editHour;
    @NonNull
    public final EditText editMin;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editSec;
    @NonNull
    public final EditText editUser;
    @NonNull
    public final EditText editUrl;
    /**
     * The included binding, typed as ListItemBinding; the constructor also stores it three more
     * times, cast to LayoutInfoGuideBinding.
     */
    @NonNull
    public final ListItemBinding include;
    @NonNull
    public final ImageView ivDebug;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout layoutDebug;
    @NonNull
    public final LinearLayout serverLayout;
    @NonNull
    public final VerticalGridView settingsMenu;
    @NonNull
    public final VerticalGridView settingsSubMenu;
    /**
     * Not final, unlike the views; this class never reads it.
     */
    public WelcomeViewModel mViewModel;
    /**
     * Also stored as footerBinding after a cast to FooterBinding.
     */
    @NonNull
    public final WeatherBaseBinding weather;
    @NonNull
    public final TextView tvFw;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView tvTimer;
    /**
     * The views of activity_welcome under the names RegisterScreenBinding uses. The constructor
     * assigns them from its parameters, whose names predate them (editPassword, for one, carries
     * the name field; the password field comes in editSec).
     */
    public final MaterialButton btnLoginConfirm;
    public final MaterialButton btnTryFree;
    public final MaterialButton btnRegisterConfirm;
    public final MaterialCheckBox checkboxPrivacyPolicy;
    public final ConstraintLayout layoutRoot;
    public final EditText editAddress;
    public final EditText editEmail;
    public final EditText editName;
    public final EditText editPhone;
    public final EditText editUsername;
    public final LayoutInfoGuideBinding layoutInfoGuideBinding;
    public final ImageView imgLogo;
    public final ImageView imgMobileRegistration;
    public final ImageView imgQrCode;
    public final LinearLayout layoutLogin;
    public final LinearLayout layoutRegister;
    public final FooterBinding footerBinding;
    public final TextView txtCustomerCenter;
    public final TextView txtCustomerCenterDescription;
    public final TextView txtChooseLanguage;
    public final TextView txtLoginError;
    public final TextView txtMacAddress;
    public final TextView txtSupport;
    public final TextView txtMandatoryData;
    public final TextView txtUserNoAccount;
    public final TextView txtPrivacyPolicy;
    public final TextView txtIAgree;
    public final TextView txtQrCodeDescription;
    public final TextView txtRegisterError;
    public final TextView txtMobileRegistration;
    public final TextView txtWebsite;
    public final VerticalGridView callCenterGrid;

    /**
     * The same views under the names the welcome screen code uses: the info box, the language and
     * call-centre lists, the login and register inputs and buttons, and the heading.
     */
    public final LayoutInfoGuideBinding mInfoBox;
    public final LayoutInfoGuideBinding errorRow;
    public final VerticalGridView mLanguageList;
    public final VerticalGridView welcomeGrid;
    public final VerticalGridView mCountryList;
    public final MaterialButton mButtonPrimary;
    public final EditText mButtonSecondary;
    public final EditText mButtonTertiary;
    public final MaterialButton mButtonSubmit;
    public final TextView mButtonLink;
    public final MaterialCheckBox mFocusView;
    public final ConstraintLayout mRootLayout;
    public final TextView mHeading;
    public final TextView languageLabel;
    public final EditText mLoginInput;
    public final EditText mRegisterInput;

    /**
     * Each argument is matched by position, so the caller's order decides which view every alias
     * names; views of a shared type, such as the EditTexts, could be swapped without a compile
     * error.
     */
    public SettingsBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , MaterialButton btnAction
        , MaterialButton btnScan
        , MaterialButton btnTest
        , MaterialCardView cardInfo
        , MaterialCheckBox checkbox
        , ConstraintLayout container
        , View dividerOne
        , View dividerTwo
        , EditText editHour
        , EditText editMin
        , EditText editPassword
        , EditText editSec
        , EditText editUser
        , EditText editUrl
        , ListItemBinding include
        , ImageView ivDebug
        , ImageView ivRestart
        , ImageView ivSearch
        , ImageView ivIcon
        , LinearLayout layoutDebug
        , LinearLayout serverLayout
        , VerticalGridView settingsMenu
        , VerticalGridView settingsSubMenu
        , View dividerThree
        , WeatherBaseBinding weather
        , TextView tvFw
        , TextView tvTime
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , TextView textView7
        , TextView textView8
        , TextView textView9
        , TextView textView10
        , TextView textView11
        , TextView textView12
        , View shadow
        , TextView tvTimer
    ) {
        // ViewDataBinding gets only the component, the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnScan = btnScan;
        this.btnTest = btnTest;
        this.checkbox = checkbox;
        this.container = container;
        this.editHour = editHour;
        this.editMin = editMin;
        // Unlike the other view fields, this one takes a different parameter, so the editPassword
        // and editSec fields become the same EditText, and mButtonTertiary joins them below.
        this.editPassword = editSec;
        this.editSec = editSec;
        this.editUser = editUser;
        this.editUrl = editUrl;
        this.include = include;
        this.ivDebug = ivDebug;
        this.ivSearch = ivSearch;
        this.ivIcon = ivIcon;
        this.layoutDebug = layoutDebug;
        this.serverLayout = serverLayout;
        this.settingsMenu = settingsMenu;
        this.settingsSubMenu = settingsSubMenu;
        this.weather = weather;
        this.tvFw = tvFw;
        this.tvTime = tvTime;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.tvTimer = tvTimer;
        // Register-screen names: btnLoginConfirm, btnTryFree and btnRegisterConfirm are btnAction,
        // btnScan and btnTest.
        this.btnLoginConfirm = btnAction;
        this.btnTryFree = btnScan;
        this.btnRegisterConfirm = btnTest;
        this.checkboxPrivacyPolicy = checkbox;
        this.layoutRoot = container;
        // editAddress, editEmail, editPhone and editUsername are editHour, editMin, editUser and
        // editUrl.
        this.editAddress = editHour;
        this.editEmail = editMin;
        // editPassword here is the parameter, so editName is the view that has no field under its
        // own parameter name, not the editPassword field, which holds editSec.
        this.editName = editPassword;
        this.editPhone = editUser;
        this.editUsername = editUrl;
        // The cast throws ClassCastException during construction if include is not a
        // LayoutInfoGuideBinding; a null include passes as null.
        this.layoutInfoGuideBinding = (LayoutInfoGuideBinding) include;
        this.imgLogo = ivDebug;
        this.imgMobileRegistration = ivSearch;
        this.imgQrCode = ivIcon;
        this.layoutLogin = layoutDebug;
        this.layoutRegister = serverLayout;
        // The same rule holds for weather and FooterBinding; WeatherFragmentBinding is a
        // FooterBinding, so it passes.
        this.footerBinding = (FooterBinding) weather;
        // The texts follow parameter order: tvFw and tvTime, then textView1 to textView12, map one
        // to one onto the txt names.
        this.txtCustomerCenter = tvFw;
        this.txtCustomerCenterDescription = tvTime;
        this.txtChooseLanguage = textView1;
        this.txtLoginError = textView2;
        this.txtMacAddress = textView3;
        this.txtSupport = textView4;
        this.txtMandatoryData = textView5;
        this.txtUserNoAccount = textView6;
        this.txtPrivacyPolicy = textView7;
        this.txtIAgree = textView8;
        this.txtQrCodeDescription = textView9;
        this.txtRegisterError = textView10;
        this.txtMobileRegistration = textView11;
        this.txtWebsite = textView12;
        // callCenterGrid and mCountryList are both settingsSubMenu; mLanguageList and welcomeGrid
        // are both settingsMenu.
        this.callCenterGrid = settingsSubMenu;
        // mInfoBox, errorRow and layoutInfoGuideBinding are one object.
        this.mInfoBox = (LayoutInfoGuideBinding) include;
        this.errorRow = (LayoutInfoGuideBinding) include;
        this.mLanguageList = settingsMenu;
        this.welcomeGrid = settingsMenu;
        this.mCountryList = settingsSubMenu;
        // The welcome-screen names overlap the register ones: mButtonPrimary is btnLoginConfirm,
        // mButtonSubmit is btnTryFree, mButtonLink is txtPrivacyPolicy and mFocusView is
        // checkboxPrivacyPolicy.
        this.mButtonPrimary = btnAction;
        // mButtonSecondary and mButtonTertiary are EditTexts, the editUser and editSec parameters,
        // so the second is also the editPassword field.
        this.mButtonSecondary = editUser;
        this.mButtonTertiary = editSec;
        this.mButtonSubmit = btnScan;
        this.mButtonLink = textView7;
        this.mFocusView = checkbox;
        this.mRootLayout = container;
        // mHeading and languageLabel are both tvTimer.
        this.mHeading = tvTimer;
        this.languageLabel = tvTimer;
        // mLoginInput is editUrl, the same view as editUsername; mRegisterInput is the
        // editPassword parameter, the same view as editName.
        this.mLoginInput = editUrl;
        this.mRegisterInput = editPassword;
    }
    /**
     * This is the only variable setter declared here; the views get no values from this class.
     */
    public abstract void setViewModel(@Nullable WelcomeViewModel ViewModel);
}
