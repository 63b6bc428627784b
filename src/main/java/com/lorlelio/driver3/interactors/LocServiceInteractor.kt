/*
 * Declares the location operations: getting and refreshing a location token, sending location
 * batches to the server, and managing locally stored LocationsRequest records.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.LocationData
import com.lorlelio.driver3.model.LocationsRequest
import com.lorlelio.driver3.model.LocationsRequestNetwork
import io.reactivex.Completable
import io.reactivex.Single

interface LocServiceInteractor {
    fun getLocationToken(): Single<String>
    fun replaceLocationToken()
    /**
     * postLocation yields the server's LocationData, while postLocations takes the same arguments
     * in the opposite order and only signals completion.
     */
    fun postLocation(locationsRequest: List<LocationsRequestNetwork>, token: String): Single<LocationData>
    fun postLocations(token: String, locationsRequest: List<LocationsRequestNetwork>): Completable
    fun updateLocationsSubmitStatus(locationsRequest: List<LocationsRequest>)
    fun insertLocations(locationsRequest: LocationsRequest)
    fun deleteLocation(locationsRequest: List<LocationsRequest>)
    fun getLocationsByLimit(limit: Int): List<LocationsRequest>
}
