/*
 * Holds the same location fields as LocationsRequest but without the submit flag. It adds a
 * required device_uuid, and every field is read-only.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class LocationsRequestNetwork(
  val point: Point,
  @SerializedName("trip_uuid") val tripUuid: String?,
  @SerializedName("trip_status") val tripStatus: Int?,
  @SerializedName("sent_time") val sentTime: String,
  @SerializedName("sent_type") val sentType: Int,
  @SerializedName("route_id") val routeId: String?,
  @SerializedName("driver_id") val driverId: Int,
  val speed: Float,
  @SerializedName("device_uuid") val deviceUuid: String
)
