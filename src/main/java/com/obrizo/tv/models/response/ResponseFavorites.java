/*
 * Holds three separate lists (channels, radios and vods), any of which stays null when left unset.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannel;

import java.util.List;

public class ResponseFavorites {
    public List<TvChannel> channels;
    public List<Radio> radios;
    public List<Movie> vods;
}
