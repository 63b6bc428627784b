/*
 * Declares one POST to driver-locations that sends a batch of location requests. The caller
 * supplies the Authorization and Accept headers, and the call emits a single LocationData.
 */
package com.lorlelio.driver3.core.api

import com.lorlelio.driver3.model.LocationData
import com.lorlelio.driver3.model.LocationsRequestNetwork
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LocationIwayApi {

    @POST("driver-locations")
    fun getDriverLocation(@Header("Authorization") authorization: String,
                          @Header("Accept") accept: String,
                          @Body locationsRequests: List<LocationsRequestNetwork>):
            Single<LocationData>
}
