/*
 * Describes a local channel entry. getUri parses the stored string on each call, and getNumber
 * renders lcn as text, so 7 gives "7".
 */
package com.obrizo.tv.models.model;

import android.net.Uri;

public class LocalTv {
    public String uri;
    public int lcn;
    public boolean subtitles;
    public boolean radio;
    public boolean hidden;
    public boolean blocked;
    public String name;

    public Uri getUri(){
        return Uri.parse(uri);
    }

    public String getNumber(){
        return String.valueOf(lcn);
    }
}
