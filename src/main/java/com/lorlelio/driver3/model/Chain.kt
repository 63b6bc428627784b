/*
 * Represents a chain by its uuid, with nullable success and deleted flags. It can be passed both
 * as a Parcelable and as a Serializable. The Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.lorlelio.driver3.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Chain (
        val uuid: String,
        @SerializedName("is_successful")
        val isSuccess: Boolean?,
        val deleted: Boolean?
): Parcelable, Serializable {
    /**
     * readValue with as? keeps an absent flag null, and a null uuid becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()?:"",
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // Written in the same order and form as the Parcel constructor reads them
        parcel.writeValue(isSuccess)
        parcel.writeValue(deleted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Chain> {
        override fun createFromParcel(parcel: Parcel): Chain {
            return Chain(parcel)
        }

        override fun newArray(size: Int): Array<Chain?> {
            return arrayOfNulls(size)
        }
    }
}
