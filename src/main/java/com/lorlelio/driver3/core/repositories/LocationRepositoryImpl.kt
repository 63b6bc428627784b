/*
 * Implements LocationRepository by forwarding each call to one of three Api interfaces or to
 * LocationsDAO, with no scheduler applied. The returned Call and Single objects, and every DAO
 * call, therefore run wherever the caller runs them. Network calls that take a token add the
 * Bearer prefix here, so callers pass the raw token.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.core.api.Api
import com.lorlelio.driver3.core.api.LocationIwayApi
import com.lorlelio.driver3.core.api.RefreshApi
import com.lorlelio.driver3.core.database.dao.LocationsDAO
import com.lorlelio.driver3.model.LocationData
import com.lorlelio.driver3.model.LocationToken
import com.lorlelio.driver3.model.LocationsRequest
import com.lorlelio.driver3.model.LocationsRequestNetwork
import com.lorlelio.driver3.model.NavPathResponse

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Call

class LocationRepositoryImpl @Inject constructor(
        private val driverApi: Api,
        private val refreshApi: RefreshApi,
        private val locationIwayApi: LocationIwayApi,
        private val locationsDAO: LocationsDAO
) : LocationRepository {

    override fun getNavPath(
            startPoint: String?,
            finishPoint: String?): Call<NavPathResponse> = driverApi.getNavPath(startPoint, finishPoint)


    override fun getTokenLocation(token: String): Single<LocationToken> =
            refreshApi.getLocationToken("Bearer $token").map { it.result }


    override fun postLocations(
            locationsRequest: List<LocationsRequestNetwork>, token: String
    ): Single<LocationData> = locationIwayApi.getDriverLocation(
            "Bearer $token", "*/*", locationsRequest
    )

    override fun insertLocations(locationsRequest: LocationsRequest) {
        locationsDAO.insert(locationsRequest)
    }

    override fun deleteLocation(locationsRequest: List<LocationsRequest>) {
        locationsDAO.delete(locationsRequest)
    }

    override fun updateLocationsSubmitStatus(locationsRequest: List<LocationsRequest>) {
        // Makes one DAO update per record, keyed by its sentTime. An empty list makes no calls,
        // and records that share a sentTime update the same key more than once.
        locationsRequest.forEach { locationsDAO.updateSubmitStatus(it.sentTime) }
    }

    override fun getLocationsByLimit(limit: Int): List<LocationsRequest> {
        return locationsDAO.get(limit)
    }

    override fun deleteAll() {
        locationsDAO.deleteAll()
    }
}
