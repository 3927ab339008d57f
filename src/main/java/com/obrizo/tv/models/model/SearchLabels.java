/*
 * Search screen texts: tab names, the no-result message, the placeholder and the voice search
 * button.
 */
package com.obrizo.tv.models.model;

public class SearchLabels {
    public String all;
    public String tv;
    public String radio;
    public String no_result;
    public String placeholder;
    public String voice_search_btn;
}
