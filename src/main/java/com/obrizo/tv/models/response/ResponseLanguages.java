/*
 * Wraps the list of Language entries in a single field with no logic.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Language;

import java.util.List;

public class ResponseLanguages {
    public List<Language> languages;
}
