/*
 * Gson model mapping snake_case keys to an offer number, an unparsed deadline string and trips.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class SelfAssignmentItem (
    @SerializedName("offer_number") val offerNumber: String,
    @SerializedName("deadline_utc_time") val deadlineUtcTime: String,
    val trips: List<Trip>
)
