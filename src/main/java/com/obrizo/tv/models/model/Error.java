/*
 * Error response shape: a message plus per-field lists of messages for phone, name and
 * privacy_policy.
 */
package com.obrizo.tv.models.model;

import java.util.List;

public class Error {
    public String error;
    public Errors errors;

    public static class Errors{
        public List<String> phone;
        public List<String> name;
        public List<String> privacy_policy;
    }
}
