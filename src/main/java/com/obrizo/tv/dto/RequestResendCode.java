/*
 * Carries only a username string, with no other fields.
 */
package com.obrizo.tv.dto;

public class RequestResendCode {
    public String username;
}
