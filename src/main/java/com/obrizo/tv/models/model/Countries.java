/*
 * A country as a long id, a name and a flag string.
 */
package com.obrizo.tv.models.model;

public class Countries {
    public long id;
    public String name;
    public String flag;
}
