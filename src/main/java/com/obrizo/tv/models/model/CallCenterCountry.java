/*
 * Pairs a Countries entry with a phone number string.
 */
package com.obrizo.tv.models.model;

public class CallCenterCountry {
    public Countries country;
    public String phone_number;
}
