/*
 * Immutable car class entry with an id, a name and two titles, usable as a Parcelable or a
 * Serializable. The titles are read from the JSON keys title_ru and title_en through Gson's
 * SerializedName.
 */
package com.lorlelio.driver3.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class CarClass implements Parcelable, Serializable {
    public final long id;
    public final String name;
    @SerializedName("title_ru")
    public final String titleRu;
    @SerializedName("title_en")
    public final String titleEn;

    public CarClass(final long id, final String name, final String titleRu, final String titleEn) {
        this.id = id;
        this.name = name;
        this.titleRu = titleRu;
        this.titleEn = titleEn;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order id, name, titleRu, titleEn must match the read order in the Parcel
     * constructor. writeString accepts null values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.titleRu);
        dest.writeString(this.titleEn);
    }

    /**
     * Reads in the same order as writeToParcel; a title written as null comes back as null.
     */
    protected CarClass(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.titleRu = in.readString();
        this.titleEn = in.readString();
    }

    /**
     * Lets the Parcelable framework rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<CarClass> CREATOR = new Creator<CarClass>() {
        @Override
        public CarClass createFromParcel(Parcel source) {
            return new CarClass(source);
        }

        @Override
        public CarClass[] newArray(int size) {
            return new CarClass[size];
        }
    };
}
