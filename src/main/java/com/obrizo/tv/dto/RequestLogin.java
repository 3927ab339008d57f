/*
 * Credentials plus device MAC, language id and device type, all as strings.
 */
package com.obrizo.tv.dto;

public class RequestLogin {
    public String username;
    public String password;
    public String mac;
    public String language_id;
    public String device_type;
}
