/*
 * Three label strings: an ok button, an ending message and a days label.
 */
package com.obrizo.tv.models.model;

public class ExpirePopLabels {
    public String ok_btn;
    public String subscription_ends_label;
    public String days_label;
}
