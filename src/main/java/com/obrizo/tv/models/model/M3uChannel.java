/*
 * A Channel that also carries created_at and updated_at as plain strings.
 */
package com.obrizo.tv.models.model;

public class M3uChannel extends Channel {
    public String updated_at;
    public String created_at;
}
