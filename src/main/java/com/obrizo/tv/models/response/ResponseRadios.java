/*
 * Wraps the list of Radio entries in a single field.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Radio;

import java.util.List;

public class ResponseRadios {
    public List<Radio> radios;
}
