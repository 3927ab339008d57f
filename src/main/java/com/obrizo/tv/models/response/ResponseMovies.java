/*
 * Adds a data list of Movie to the inherited message field.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Movie;

import java.util.List;

public class ResponseMovies extends ResponseBase {
    public List<Movie> data;
}
