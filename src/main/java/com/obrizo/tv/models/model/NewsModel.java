/*
 * Describes a news item and is Parcelable for passing between Android components. writeToParcel
 * and the Parcel constructor use the same order: id, icon, logo, title, date, description.
 */
package com.obrizo.tv.models.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsModel implements Parcelable {
    public long id;
    public String icon;
    public String logo;
    public String title;
    public String date;
    public String description;

    /**
     * True only for a non-null, non-empty icon, so a whitespace-only value still counts as
     * present. hasLogo applies the same test to logo.
     */
    public boolean hasIcon(){
        return icon != null && !icon.isEmpty();
    }

    public boolean hasLogo(){
        return logo != null && !logo.isEmpty();
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * no-arg constructor.
     */
    public NewsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.logo);
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.description);
    }

    public NewsModel(Parcel in) {
        this.id = in.readLong();
        this.icon = in.readString();
        this.logo = in.readString();
        this.title = in.readString();
        this.date = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<NewsModel> CREATOR = new Parcelable.Creator<NewsModel>() {
        @Override
        public NewsModel createFromParcel(Parcel source) {
            return new NewsModel(source);
        }

        @Override
        public NewsModel[] newArray(int size) {
            return new NewsModel[size];
        }
    };
}
