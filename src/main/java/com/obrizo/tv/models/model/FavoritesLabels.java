/*
 * Holds the favorites screen texts in nested label groups and turns three of them into the tab
 * entries the screen shows. getCategories pairs each text with a drawable and returns the entries
 * in a fixed order.
 */
package com.obrizo.tv.models.model;

import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtils;

public class FavoritesLabels {
    public String tv;
    public String radio;
    public String no_tv_channels;
    public String no_radios;
    public String btn;
    public String all;
    public ChannelsLabel channels;
    public RadiosLabel radios;
    public Vod vod;
    public SubmenuLabel submenu;

    /**
     * Returns a new list on each call with three entries in this order: tv, radio, then movies.
     * The movies text comes from submenu.vod rather than a top-level field, so submenu must be
     * non-null or the call throws NullPointerException.
     */
    public List<TvChannelCategory> getCategories(){
        List<TvChannelCategory> categoryList = new ArrayList<>();
        TvChannelCategory tv = new TvChannelCategory(this.tv, R.drawable.ic_tv_channels);
        categoryList.add(tv);
        TvChannelCategory radio = new TvChannelCategory(this.radio, R.drawable.ic_radio);
        categoryList.add(radio);
        int featureFlag = ViewUtils.featureFlag;
        TvChannelCategory movies = new TvChannelCategory(submenu.vod, R.drawable.ic_movies);
        categoryList.add(movies);
        return categoryList;
    }

    public static class ChannelsLabel {
        public String title;
    }

    public static class RadiosLabel {
        public String title;
    }

    public static class Vod {
        public String no_movies_label;
    }

    public static class SubmenuLabel {
        public String channels;
        public String radios;
        public String vod;
    }

}
