/*
 * Holds account fields as public values with no behaviour. locked_categories is a list of long
 * ids, and both expiry values are kept as unparsed strings.
 */
package com.obrizo.tv.models.model;

import java.util.List;

public class User {
    public long id;
    public String name;
    public String phone;
    public String address;
    public String country;
    public int language_id;
    public int package_id;
    public String username;
    public String email;
    public int max_connections;
    public String expire_date;
    public String expire_date_time;
    public String pincode;
    public List<Long> locked_categories;
}
