/*
 * A Channel with a list position, a stream_source, timestamp strings and a Pivot that pairs
 * radio_id with package_id.
 */
package com.obrizo.tv.models.model;

public class Radio extends Channel {
    public long position;
    public Pivot pivot;
    public String stream_source;
    public String created_at;
    public String updated_at;

    public static class Pivot {
        public long radio_id;
        public long package_id;
    }
}
