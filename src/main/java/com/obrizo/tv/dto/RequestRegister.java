/*
 * Registration fields as strings plus a boolean privacy_policy flag.
 */
package com.obrizo.tv.dto;

public class RequestRegister {
    public String name;
    public String email;
    public String address;
    public String phone;
    public boolean privacy_policy;
}
