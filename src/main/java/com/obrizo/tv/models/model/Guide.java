/*
 * Pairs a url with a thumb_url string and has no behavior of its own.
 */
package com.obrizo.tv.models.model;

public class Guide {
    public String url;
    public String thumb_url;
}
