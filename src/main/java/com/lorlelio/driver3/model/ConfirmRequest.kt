/*
 * Gson request body that sends a list of trip ids together with one car id.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

class ConfirmRequest(
    @SerializedName("trip_ids")
    private val tripIds: List<Int>,
    @SerializedName("car_id")
    private val carId: Int
)
