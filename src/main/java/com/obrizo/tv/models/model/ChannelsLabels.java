/*
 * Nested label strings for channel screens, grouped into submenu, now-on-TV and radio sections.
 * Every field is public and null until something fills it.
 */
package com.obrizo.tv.models.model;

public class ChannelsLabels {
    public SubmenuLabel submenu;
    public String no_channels_label;
    public NowOnTvLabel now_on_tv;
    public String epg_yesterday_label;
    public String epg_today_label;
    public String epg_tomorrow_label;
    public String locked_category_label;
    public String epg_less_btn;
    public String epg_more_btn;
    public RadioLabel radio;


    public static class SubmenuLabel {
        public String channels;
        public String radios;
        public String pip;
        public String now_on_tv;
    }

    public static class RadioLabel {
        public String title;
    }

    /**
     * The now-on-TV section nests its own filter labels for previous, now and next.
     */
    public static class NowOnTvLabel {
        public String title;
        public FilterLabel filter;

        public static class FilterLabel {
            public String previous;
            public String now;
            public String next;
        }
    }

}
