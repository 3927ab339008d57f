/*
 * Describes one M3U list and formats its row texts for display, taking the label words from the
 * current language in UserSession. rv_position supplies the shown number, and isFavorite starts
 * true.
 */
package com.obrizo.tv.models.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import app.utils.StringUtils;

import session.UserSession;

public class M3uList {
    public long id;
    public String name;
    public String created_at;
    public String updated_at;
    public long customer_id;
    public String path;

    public int rv_position;

    public ObservableBoolean isFavorite = new ObservableBoolean(true);

    /**
     * Needs UserSession.getLanguage() to have a non-null internet_channels.m3u8_lists, or it
     * throws NullPointerException; getUrlLabel and getRemoveLabel have the same need.
     */
    private String getNameLabel() {
        return UserSession.getLanguage().internet_channels.m3u8_lists.name_label + ": ";
    }

    private String getUrlLabel() {
        return UserSession.getLanguage().internet_channels.m3u8_lists.url_label + " ";
    }

    public String getPosition() {
        return String.valueOf(rv_position);
    }

    /**
     * Returns "" for a null or empty name. Otherwise it builds the text from " - ", the name label
     * ending in ": ", and the name.
     */
    public String getNameWithLabel(Context context) {
        return TextUtils.isEmpty(name) ? "" : StringUtils.newBuilder(" - ").append(getNameLabel()).append(name).toString();
    }

    public String getUrlWithLabel(Context context) {
        return StringUtils.newBuilder(" ").append(getUrlLabel()).append(path).toString();
    }

    public String getRemoveLabel(Context context) {
        return UserSession.getLanguage().internet_channels.m3u8_lists.remove_btn;
    }
}
