/*
 * Pairs a PIN code string with the long id of one category.
 */
package com.obrizo.tv.dto;

public class RequestLockUnlockCategory {
    public String pincode;
    public long category_id;
}
