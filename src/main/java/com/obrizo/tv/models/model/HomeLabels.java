/*
 * Holds the home screen texts: empty-state messages, four colored-button labels, the
 * all-categories label and two sliders.
 */
package com.obrizo.tv.models.model;

public class HomeLabels {
    public String no_information;
    public String no_channels_label;
    public String locked_category_label;
    public String red_btn;
    public String green_btn;
    public String yellow_btn;
    public String blue_btn;
    public String categories_all;
    public SliderLabels radio_slider;
    public SliderLabels now_on_tv_slider;

    /**
     * Shared shape for both sliders: a title and a button text.
     */
    public static class SliderLabels {
        public String title;
        public String btn;
    }
}
