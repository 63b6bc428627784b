/*
 * Immutable group of one flag and three long values that can pass between Android components as a
 * Parcelable or go through Java serialization. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, the flag first and then the three longs. If that order
 * drifts, values land in the wrong fields without any error.
 */
package com.lorlelio.driver3.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AdditionalFields implements Parcelable, Serializable {

    public final boolean additional_address;
    public final long additional_change_itinerary;
    public final long additional_wait;
    public final long fare_on_toll_road;

    public AdditionalFields(final boolean additional_address,
                            final long additional_change_itinerary,
                            final long additional_wait,
                            final long fare_on_toll_road) {
        this.additional_change_itinerary = additional_change_itinerary;
        this.additional_wait = additional_wait;
        this.additional_address = additional_address;
        this.fare_on_toll_road = fare_on_toll_road;
     }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes into the Parcel as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.additional_address ? (byte) 1 : (byte) 0);
        dest.writeLong(this.additional_change_itinerary);
        dest.writeLong(this.additional_wait);
        dest.writeLong(this.fare_on_toll_road);
     }

    protected AdditionalFields(Parcel in) {
        // Any nonzero byte reads back as true. Reads follow the write order exactly: flag, change
        // itinerary, wait, toll road fare.
        this.additional_address = in.readByte() != 0;
        this.additional_change_itinerary = in.readLong();
        this.additional_wait = in.readLong();
        this.fare_on_toll_road = in.readLong();

    }

    /**
     * The Parcelable framework uses this to rebuild instances from a Parcel. newArray returns an
     * array filled with nulls.
     */
    public static final Creator<AdditionalFields> CREATOR = new Creator<AdditionalFields>() {
        @Override
        public AdditionalFields createFromParcel(Parcel source) {
            return new AdditionalFields(source);
        }

        @Override
        public AdditionalFields[] newArray(int size) {
            return new AdditionalFields[size];
        }
    };
}
