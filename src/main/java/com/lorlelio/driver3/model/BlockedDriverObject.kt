/*
 * Carries a rating, a theme and a message as a Parcelable so it can be put into an Intent or a
 * Bundle. The Parcel constructor and writeToParcel must handle the three fields in the same order,
 * or the values end up in the wrong fields.
 */
package com.lorlelio.driver3.model

import android.os.Parcel
import android.os.Parcelable

data class BlockedDriverObject (
        val rating: String?,
        val theme: String,
        val message: String
) : Parcelable {
    /**
     * Reads the fields in write order; a null theme or message becomes an empty string, while
     * rating stays nullable.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString() ?: "", source.readString() ?: "")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rating)
        dest.writeString(theme)
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockedDriverObject> = object : Parcelable.Creator<BlockedDriverObject> {
            override fun createFromParcel(source: Parcel): BlockedDriverObject {
                return BlockedDriverObject(source)
            }

            override fun newArray(size: Int): Array<BlockedDriverObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
