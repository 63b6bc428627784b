/*
 * Record of a service id, slug and count that can be passed as a Parcelable or as a Serializable.
 * The id comes from the JSON key service_id through Gson's SerializedName, while slug and count
 * keep their Java names.
 */
package com.lorlelio.driver3.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class AdditionalServices implements Parcelable, Serializable {
    @SerializedName("service_id")
    private Integer serviceId;
    private String slug;
    private Integer count;


    /**
     * Leaves all three fields null.
     */
    public AdditionalServices() {}
    public AdditionalServices(final Integer serviceId, final String name, final String slug, final Float price, final Integer count) {
        this.serviceId = serviceId;
        this.slug = slug;
        this.count = count;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public String getSlug() {
        return slug;
    }

    public Integer getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields because it writes a type tag and accepts null,
        // which writeInt cannot.
        dest.writeValue(this.serviceId);
        dest.writeString(this.slug);
        dest.writeValue(this.count);

    }

    protected AdditionalServices(Parcel in) {
        // readValue gives back the boxed Integer or null exactly as written. The cast holds only
        // while the read order stays id, slug, count to match writeToParcel.
        this.serviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.slug = in.readString();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    public static final Parcelable.Creator<AdditionalServices> CREATOR = new Parcelable.Creator<AdditionalServices>() {
        @Override
        public AdditionalServices createFromParcel(Parcel source) {
            return new AdditionalServices(source);
        }

        @Override
        public AdditionalServices[] newArray(int size) {
            return new AdditionalServices[size];
        }
    };
}
