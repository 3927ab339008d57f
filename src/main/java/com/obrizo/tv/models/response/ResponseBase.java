/*
 * Holds a single message string that subclasses such as ResponseAddFavorite and ResponseMovies
 * inherit.
 */
package com.obrizo.tv.models.response;

public class ResponseBase {
    public String message;
}
