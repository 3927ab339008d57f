/*
 * Carries a current and a replacement PIN code as two strings.
 */
package com.obrizo.tv.dto;

public class RequestChangePinCode {
    public String old_pincode;
    public String new_pincode;
}
