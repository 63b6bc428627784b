/*
 * Holds cost amounts with a currency, mapped from JSON by Gson and passed between Android
 * components either as a Parcelable or by Java serialization. The parcel constructor and
 * writeToParcel must keep the same field order: total cost, then driver cost, then currency.
 */
package com.lorlelio.driver3.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cost(
    @SerializedName("total_cost")
    val totalCost: Float,
    @SerializedName("driver_cost")
    val driverCost: Float?,
    val currency: String
) : Parcelable, Serializable {
    /**
     * Reads the fields in the order writeToParcel writes them. A missing currency becomes an empty
     * string, and a driverCost that was null comes back as 0F, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(totalCost)
        // The parcel constructor always reads a float here, so one is always written
        parcel.writeFloat(driverCost ?: 0F)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cost> {
        override fun createFromParcel(parcel: Parcel): Cost {
            return Cost(parcel)
        }

        override fun newArray(size: Int): Array<Cost?> {
            return arrayOfNulls(size)
        }
    }

}
