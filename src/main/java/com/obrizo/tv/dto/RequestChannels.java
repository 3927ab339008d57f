/*
 * Holds sort, filter and category strings plus an integer epgs value.
 */
package com.obrizo.tv.dto;

public class RequestChannels {
    public String sort;
    public String filter;
    public int epgs;
    public String category;
}
