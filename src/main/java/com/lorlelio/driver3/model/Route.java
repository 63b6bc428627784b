/*
 * Route entry with an id, address, city, coordinate, rent time, meeting point and place type;
 * place_type is the only field that can change. getLocation turns the stored float coordinate into
 * an Android Location. The Parcel round trip stores location and city through Java serialization
 * because neither of those classes is Parcelable.
 */
package com.lorlelio.driver3.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Route implements Parcelable, Serializable {
    private static final String LOG_TAG = "ROUTE";

    public final long id;

    public final String address;
    public final City city;
    public final LatLng location;
    public final float rent_time;
    public final String meeting_point;
    public int place_type;

    /**
     * Provider name given to every Location that getLocation builds.
     */
    private static final String LOC_PROVIDER = "trip_option";

    /**
     * Returns a new Location on each call, or null when no coordinate is set; latitude 55.5f
     * widens to 55.5.
     */
    public Location getLocation() {
        if (location ==null)return null;
        Location result = new Location(LOC_PROVIDER);
        result.setLatitude(location.lat);
        result.setLongitude(location.lng);
        return result;
    }

    public Route(long id, String addr, float rentTime,  LatLng location, City city , int place_type  , String meeting_point) {
        this.id = id;
        this.address = addr;
        this.location = location;
        this.rent_time = rentTime;
        this.city = city;
        this.place_type = place_type;
        this.meeting_point =meeting_point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the Parcel constructor's order: id, address, location, rent_time, city,
     * place_type, meeting_point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.address);
        dest.writeSerializable(this.location);
        dest.writeFloat(this.rent_time);
        dest.writeSerializable(this.city);
        dest.writeInt(this.place_type);
        dest.writeString(this.meeting_point);
    }

    protected Route(Parcel in) {
        this.id = in.readLong();
        this.address = in.readString();
        // readSerializable returns the deserialized object, which is cast back to its type; a null
        // written earlier reads back as null.
        this.location = (LatLng) in.readSerializable();
        this.rent_time = in.readFloat();
        this.city = (City)in.readSerializable();
        this.place_type = in.readInt();
        this.meeting_point = in.readString();
    }

    /**
     * Lets the Parcelable framework rebuild Route instances; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
