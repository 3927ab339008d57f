/*
 * Holds the help-guide texts as a tree. The settings and internet_channels branches split into
 * per-screen groups, while catchup and the two button texts sit at the top level. Each leaf group
 * is a set of plain strings with no behavior.
 */
package com.obrizo.tv.models.model;

public class GuideLabels {
    public SettingsGuide settings;
    public CatchupGuide catchup;
    public InternetChannelsGuide internet_channels;
    public String accept_btn;
    public String decline_btn;

    /**
     * Declared without static, so building one in code needs an enclosing GuideLabels instance;
     * SettingsGuide and HelpGuide work the same way.
     */
    public class InternetChannelsGuide {
        public M3u8ListGuide m3u8_lists;
        public AddChannelsGuide add_channels;
        public ChannelsGuide channels;
        /**
         * The field add_m3u8_list has the type AddM3uListGuide, and that type's own add_m3u8_list
         * string is a separate leaf text.
         */
        public AddM3uListGuide add_m3u8_list;
    }

    public class SettingsGuide {
        public HelpGuide help;
    }

    public static class M3u8ListGuide {
        public String screen_info;
        public String remove_list_info;
        public String remove_success_msg;
    }

    public static class AddM3uListGuide {
        public String screen_info;
        public String m3u_list_name_info;
        public String input_info;
        public String save_list_info;
        public String watch_channel_info;
        public String success_msg;
        public String add_m3u8_list;
    }

    public static class AddChannelsGuide {
        public String screen_info;
        public String select_channel_info;
        public String criteria_info;
        public String by_name_info;
        public String by_country_info;
        public String by_genre_info;
        public String by_name_input_info;
        public String success_msg;
    }

    public static class ChannelsGuide {
        public String screen_info;
        public String play_info;
        public String no_channels_screen_info;
        public String favorite_info;
        public String remove_info;
    }

    /**
     * The help branch, reached as settings.help, splits into video_tutorials and info_box.
     */
    public class HelpGuide {
        public VideoTutorialGuide video_tutorials;
        public InfoBoxGuide info_box;
    }

    public static class InfoBoxGuide {
        public String screen_info;
        public String selected_option;
        public String success_msg;
    }

    public static class VideoTutorialGuide {
        public String screen_info;
    }

    public static class CatchupGuide {
        public String screen_info;
    }
}
