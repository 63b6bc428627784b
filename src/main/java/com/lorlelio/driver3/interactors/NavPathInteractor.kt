package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.NavPathResponse
import retrofit2.Call

/**
 * Declares a route request between two points that returns a Retrofit call.
 */
interface NavPathInteractor {

    fun getNavPath(startPoint: String, finishPoint: String): Call<NavPathResponse>
}
