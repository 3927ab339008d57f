/*
 * A Gson adapter that writes a Boolean as a JSON boolean or null, and reads it by the type of the
 * next token.
 */
package com.obrizo.tv.services;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a boolean the backend may send as true/false, 0/1 or "true"/"1"; null stays null.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // Any non-zero number is true, for example 2. nextInt throws on a fraction such as
                // 1.5 or on a value outside the int range.
                return in.nextInt() != 0;
            default:
                // Any other string, such as "yes", is false. nextString throws when the token is
                // an object or an array.
                String text = in.nextString();
                return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
    }
}
