/*
 * Holds one long country id and nothing else.
 */
package com.obrizo.tv.dto;

public class RequestCountryFilter {
    public long countryId;
}
