/*
 * Carries a title, description, image url and duration between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, and the platform uses
 * CREATOR to rebuild instances and arrays.
 */
package com.obrizo.tv.models.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoModel implements Parcelable {
    public String title, description, img_url;
    public long duration;

    public static final Parcelable.Creator<InfoModel> CREATOR = new Parcelable.Creator<InfoModel>() {
        @Override
        public InfoModel createFromParcel(Parcel source) {
            return new InfoModel(source);
        }

        @Override
        public InfoModel[] newArray(int size) {
            return new InfoModel[size];
        }
    };

    public InfoModel(String title, String description, String img_url, long duration) {
        this.title = title;
        this.description = description;
        this.img_url = img_url;
        this.duration = duration;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, description, img_url, then duration. Reordering these lines without the same
     * change in the Parcel constructor would put values into the wrong fields on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.img_url);
        dest.writeLong(this.duration);
    }

    public InfoModel(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.img_url = in.readString();
        this.duration = in.readLong();
    }
}
