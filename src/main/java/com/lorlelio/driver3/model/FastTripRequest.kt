/*
 * Gson request body that holds only a car id, sent as car_id.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

class FastTripRequest(
    @SerializedName("car_id")
    private val carId: Int
)
