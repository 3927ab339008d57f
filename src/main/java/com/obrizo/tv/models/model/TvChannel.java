/*
 * Extends Channel with further public per-channel fields, mostly strings and ints plus a position;
 * it declares no methods of its own.
 */
package com.obrizo.tv.models.model;

public class TvChannel extends Channel {
    public int epg_id;
    public String custom_sid;
    public String direct_source;
    public String stream_type;
    public int tv_archive;
    public int fetched;
    public int popular;
    public String epg_channel_id;
    public String added;
    public String created_at;
    public String updated_at;
    public int position;
}
