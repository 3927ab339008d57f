/*
 * Describes a movie and formats its genre, year and rating for display, using label words from the
 * language in UserSession. It is Parcelable so it can be passed between Android components, and
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.obrizo.tv.models.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import session.UserSession;

public class Movie implements Parcelable {
    public long id;
    public String name;
    public String src;
    public long country_id;
    public String release_date;
    public boolean is_favorite;
    public boolean is_watched;
    public String plot;
    public String genre;
    public long duration;
    public float rating;
    public String banner;
    /**
     * The no-arg and name constructors keep this default poster, while the Parcel constructor
     * replaces it with whatever was written.
     */
    public String poster = "https://i.dlpng.com/static/png/6838992_preview.png";

    /**
     * Shared static pattern for ISO-style timestamps with a numeric zone offset, using the device
     * locale.
     */
    public static SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

    public String getGenreWithLabel() {
        return UserSession.getLanguage().movies.genre_label + ": " + genre;
    }

    public String getYearWithLabel() {
        return UserSession.getLanguage().movies.year_label + ": " + getReleaseYear();
    }

    public String getRatingWithLabel() {
        return UserSession.getLanguage().movies.rating_label + ": " + getRate();
    }

    /**
     * Formats with one decimal in the device locale and appends "/10". So 8.46 gives "8.5/10", or
     * "8,5/10" in a locale that uses a decimal comma.
     */
    public String getRate() {
        return String.format(Locale.getDefault(), "%.1f", rating) + "/10";
    }

    /**
     * Takes the first four characters, so a value in year-month-day form yields its year. Null or
     * empty gives "", and a non-empty value shorter than four characters throws
     * StringIndexOutOfBoundsException.
     */
    public String getReleaseYear() {
        if (TextUtils.isEmpty(release_date)) return "";
        return release_date.substring(0, 4);
    }

    public Movie() {
        super();
    }

    public Movie(String name) {
        super();
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.src);
        dest.writeLong(this.country_id);
        dest.writeString(this.release_date);
        // Each flag is written as byte 1 or 0, and the Parcel constructor reads any non-zero byte
        // back as true.
        dest.writeByte(this.is_favorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_watched ? (byte) 1 : (byte) 0);
        dest.writeString(this.plot);
        dest.writeString(this.genre);
        dest.writeLong(this.duration);
        dest.writeFloat(this.rating);
        dest.writeString(this.banner);
        dest.writeString(this.poster);
    }

    public Movie(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.src = in.readString();
        this.country_id = in.readLong();
        this.release_date = in.readString();
        this.is_favorite = in.readByte() != 0;
        this.is_watched = in.readByte() != 0;
        this.plot = in.readString();
        this.genre = in.readString();
        this.duration = in.readLong();
        this.rating = in.readFloat();
        this.banner = in.readString();
        this.poster = in.readString();
    }

    public static final Parcelable.Creator<Movie> CREATOR = new Parcelable.Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel source) {
            return new Movie(source);
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };
}
