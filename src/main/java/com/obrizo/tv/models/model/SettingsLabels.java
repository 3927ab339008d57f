/*
 * Groups settings-screen text into nested label objects, one per settings area, each holding plain
 * string fields. getCategories turns the submenu labels into the ordered list of settings menu
 * entries. It pairs each label with a drawable resource and a numeric key.
 */
package com.obrizo.tv.models.model;

import com.google.gson.annotations.SerializedName;
import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtils;

/**
 * Under Gson's default field naming, each field name doubles as its payload key. Renaming a field
 * or correcting its spelling (for example webiste_title or current_acount_text) changes which key
 * it binds to.
 */
public class SettingsLabels {
    public SummaryLabel summary;
    public ChangePinLabel change_pin;
    public LogoutLabel logout;
    public ContactLabel contact;
    public HelpLabel help;
    public ParentalLabel parental;
    public AccountLabel account;
    public SubmenuLabel submenu;
    public LanguageLable language;

    public static class SummaryLabel {
        public String language_label;
        public String package_label;
        public String profile_label;
        public String browser_label;
    }

    public static class SubmenuLabel {
        public String account;
        public String change_pin;
        public String logout;
        public String background_image;
        public String summary;
        public String help;
        public String parental;
        public String contact;
        public String language;
    }

    public static class ChangePinLabel {
        public String btn;
        public String description;
        public String success_message;
        public String old_pin_placeholder;
        public String new_pin_placeholder;
        public String new_pin_confirmation_placeholder;

        public String old_pin_wrong;
        public String pin_not_match;
    }

    public static class LogoutLabel {
        public String question;
        public String confirm;
    }

    public static class ParentalLabel {
        public String password;
        public String change_pin;
        public String add_msg;
        public String remove_msg;
        public String add;
        public String remove;
        public String default_pin_label;
        public String wrong_password;
    }

    public static class ContactLabel {
        public String description;
        public String support_title;
        public String webiste_title;
        public String phones_title;
    }

    public static class AccountLabel {
        /**
         * package is a reserved word in Java, so this annotation binds the payload key package to
         * accountPackage.
         */
        @SerializedName("package")
        public String accountPackage;
        public String username;
        public String used_devices;
        public String expire;
        public String sign_out_btn;
        public String check_for_update_btn;
        public String has_update_msg;
        public String no_update_msg;
        public String device_version;
        public String software_version;
        public String current_acount_text;
    }

    public static class HelpLabel {
        public String info_box_yes;
        public String info_box_no;
        public String info_box_label;
        public String guide_label;
        public String guide_yes_label;
        public String guide_no_label;
        public String video_tutorials_label;
        public String mobile_heading;
        public String mobile_swipe_channel;
        public String mobile_swipe_tv_show;
    }

    public static class LanguageLable {
        public String change_language;
    }

    /**
     * Builds a new list on each call with seven entries in a fixed order: account, parental,
     * contact, language, help, background image, logout. submenu must be non-null or this throws
     * NullPointerException. Null label strings pass through as null category names.
     */
    public List<TvChannelCategory> getCategories() {
        List<TvChannelCategory> categories = new ArrayList<>();

        // The int literal keys 0 to 6 bind to the (String, int, int) constructor rather than the
        // long-id one. Every entry therefore keeps id 0 and is told apart by key; getKeyOrId gives
        // 0 for account and 6 for logout.
        categories.add(new TvChannelCategory(submenu.account, R.drawable.ic_account, 0));
        categories.add(new TvChannelCategory(submenu.parental, R.drawable.ic_parental_control, 1));
        categories.add(new TvChannelCategory(submenu.contact, R.drawable.ic_contact, 2));
        categories.add(new TvChannelCategory(submenu.language, R.drawable.ic_language, 3));
        categories.add(new TvChannelCategory(submenu.help,
                R.drawable.ic_help, 4));
        int backgroundImageMode = ViewUtils.backgroundImageMode;
        categories.add(new TvChannelCategory(submenu.background_image,
                R.drawable.ic_settings_background_image, 5));
        categories.add(new TvChannelCategory(submenu.logout, R.drawable.ic_logout, 6));

        return categories;
    }
}
