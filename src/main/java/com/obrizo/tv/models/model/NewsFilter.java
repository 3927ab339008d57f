/*
 * One news filter entry: id, name, country_id, icon and a localCategory string.
 */
package com.obrizo.tv.models.model;

public class NewsFilter {
    public long id;
    public String name;
    public long country_id;
    public String icon;
    public String localCategory;
}
