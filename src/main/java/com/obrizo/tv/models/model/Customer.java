/*
 * Account record as public fields. language_id is an int and id a long, and most of the rest are
 * strings. The connection limit is kept both as an int and as a second string field.
 */
package com.obrizo.tv.models.model;

public class Customer {
    public String phone;
    public String country;
    public int language_id;
    public String expire_date;
    public String name;
    public String username;
    public String email;
    public String address;
    public long id;
    public int max_connections;
    public String max_connections_kozmetika;
    public String password;
    public String pincode;
    public String package_name;
}
