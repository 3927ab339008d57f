/*
 * Carries a name and a src between Android components as a Parcelable, writing and reading the two
 * strings in the same order.
 */
package com.obrizo.tv.models.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerGuide implements Parcelable {
    public String name;
    public String src;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.src);
    }

    /**
     * This is the only constructor, so in the shown code an instance is built from a Parcel,
     * normally through CREATOR.
     */
    public PlayerGuide(Parcel in) {
        this.name = in.readString();
        this.src = in.readString();
    }

    public static final Parcelable.Creator<PlayerGuide> CREATOR = new Parcelable.Creator<PlayerGuide>() {
        @Override
        public PlayerGuide createFromParcel(Parcel source) {
            return new PlayerGuide(source);
        }

        @Override
        public PlayerGuide[] newArray(int size) {
            return new PlayerGuide[size];
        }
    };
}
