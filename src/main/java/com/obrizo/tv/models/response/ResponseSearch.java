/*
 * Splits results by kind into four independent lists (categories, channels, vods and radios); any
 * of them stays null when unset.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

public class ResponseSearch {
    public List<TvChannelCategory> categories;
    public List<TvChannel> channels;
    public List<Movie> vods;
    public List<Radio> radios;
}
