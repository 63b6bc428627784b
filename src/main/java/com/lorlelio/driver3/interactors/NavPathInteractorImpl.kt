package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.repositories.LocationRepository
import com.lorlelio.driver3.model.NavPathResponse
import javax.inject.Inject
import retrofit2.Call

/**
 * Passes the start and finish points unchanged to the location repository and returns its Retrofit
 * call, which the caller must execute or enqueue.
 */
class NavPathInteractorImpl @Inject constructor(private val locationRepository: LocationRepository) : NavPathInteractor {

    override fun getNavPath(startPoint: String, finishPoint: String): Call<NavPathResponse> {
        return locationRepository.getNavPath(startPoint, finishPoint)
    }
}
