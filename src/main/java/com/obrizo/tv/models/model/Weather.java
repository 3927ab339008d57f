/*
 * Holds a city, a temperature and an icon, all kept as strings.
 */
package com.obrizo.tv.models.model;

public class Weather {
    public String city;
    public String temperature;
    public String icon;
}
