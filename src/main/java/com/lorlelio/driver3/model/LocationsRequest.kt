/*
 * Holds one location sample for a trip, route and driver. Gson maps the fields to snake_case keys
 * through SerializedName.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class LocationsRequest(
        val point: Point,
        @SerializedName("trip_uuid") val tripUuid: String?,
        @SerializedName("trip_status") val tripStatus: Int?,
        @SerializedName("sent_time") val sentTime: String,
        @SerializedName("sent_type") val sentType: Int,
        @SerializedName("route_id") val routeId: String?,
        @SerializedName("driver_id") val driverId: Int,
        val speed: Float,
        var isLocationSubmitStatus: Boolean = false
)
