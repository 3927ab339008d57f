/*
 * Holds the internet-channels texts, with one nested group per screen: M3U8 lists, adding a list,
 * adding channels, the channel list and movies. getCategories turns the submenu texts into five
 * menu entries with their drawables. The other groups are plain strings that screens read; for
 * example, M3uList reads name_label, url_label and remove_btn from m3u8_lists.
 */
package com.obrizo.tv.models.model;

import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.List;

public class InternetChannelsLabels {
    public SubmenuLabels submenu;
    public Movies movies;
    public M3u8ListsLabels m3u8_lists;
    public AddM3u8ListLabels add_m3u8_list;
    public AddChannelLabel add_channels;
    public ChannelsLabel channels;

    /**
     * Builds a new list on each call in a fixed order: channels, added movies, M3U8 lists, add
     * M3U8 list, add channels. Index 0 is therefore channels and index 4 is add channels. Every
     * text comes from submenu, which must be non-null or the call throws NullPointerException.
     */
    public List<TvChannelCategory> getCategories() {
        List<TvChannelCategory> categoryList = new ArrayList<>();
        TvChannelCategory channels = new TvChannelCategory(submenu.channels, R.drawable.ic_internet_tv_channels);
        categoryList.add(channels);
        TvChannelCategory movies = new TvChannelCategory(submenu.added_movies_label, R.drawable.ic_movies);
        categoryList.add(movies);
        TvChannelCategory m3u8Lists = new TvChannelCategory(submenu.m3u8_lists, R.drawable.ic_m3u8_list);
        categoryList.add(m3u8Lists);
        TvChannelCategory addM3u8List = new TvChannelCategory(submenu.add_m3u8_list, R.drawable.ic_add_m3u8_list);
        categoryList.add(addM3u8List);
        TvChannelCategory addChannels = new TvChannelCategory(submenu.add_channels, R.drawable.ic_add_internet_channel);
        categoryList.add(addChannels);
        return categoryList;
    }

    /**
     * Texts for the list management screen. When M3uList builds a row, it appends ": " to
     * name_label and a space to url_label.
     */
    public static class M3u8ListsLabels {
        public String manage_label;
        public String no_lists;
        public String number_label;
        public String name_label;
        public String url_label;
        public String remove_btn;
        public String remove_question;
        public String remove_success_message;
    }

    public static class AddM3u8ListLabels {
        public String label;
        public String name_placeholder;
        public String url_placeholder;
        public String save_btn;
        public String watch_channel_btn;
        public String success_text;
        public String success_btn;
        public String error_title;
        public String error_text;
        public String error_btn;
    }

    public static class AddChannelLabel {
        public String header;
        public String placeholder;
        public String search_by_label;
        public String search_by_name_label;
        public String name_option;
        public String search_by_country_label;
        public String country_option;
        public String search_by_genre_label;
        public String genre_option;
        public String by_name_label;
        public String by_country_label;
        public String by_genre_label;
        public String add_btn;
        public String add_msg;
    }

    /**
     * This is a different class from FavoritesLabels.ChannelsLabel, even though the simple name is
     * the same, so refer to it through InternetChannelsLabels.
     */
    public static class ChannelsLabel {
        public String no_channels_msg;
        public String favorite;
        public String add_to_favorite;
        public String remove;
    }

    public static class Movies {
        public String no_movies_label;
        public String add_movies_btn;
    }

    public static class SubmenuLabels {
        public String channels;
        public String added_movies_label;
        public String m3u8_lists;
        public String add_m3u8_list;
        public String add_channels;
    }
}
