/*
 * Texts for the news screen's two filters and its navigation buttons.
 */
package com.obrizo.tv.models.model;

public class NewsLabels {
    public String news_filter_label;
    public String country_filter_label;
    public String previous_btn;
    public String next_btn;
    public String back_btn;
}
