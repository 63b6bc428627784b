/*
 * Declares the location operations: a nav path lookup, a location-token fetch and an upload of
 * location batches with a token. It also covers local storage of LocationsRequest records, which
 * can be inserted, read in limited batches, marked as submitted and deleted.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.model.LocationData
import com.lorlelio.driver3.model.LocationToken
import com.lorlelio.driver3.model.LocationsRequest
import com.lorlelio.driver3.model.LocationsRequestNetwork
import com.lorlelio.driver3.model.NavPathResponse

import io.reactivex.Single

import retrofit2.Call

interface LocationRepository {

    fun getNavPath(startPoint: String?, finishPoint: String?): Call<NavPathResponse>

    fun getTokenLocation(token: String): Single<LocationToken>

    fun postLocations(
        locationsRequest: List<LocationsRequestNetwork>, token: String
    ): Single<LocationData>

    fun insertLocations(locationsRequest: LocationsRequest)

    fun deleteLocation(locationsRequest: List<LocationsRequest>)

    fun updateLocationsSubmitStatus(locationsRequest: List<LocationsRequest>)

    fun getLocationsByLimit(limit: Int): List<LocationsRequest>

    fun deleteAll()
}
