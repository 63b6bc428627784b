/*
 * Retrofit declaration of the Directions request. The leading slash makes the path replace any
 * path in the base URL, keeping only its host.
 */
package com.lorlelio.driver3.core.api

import com.lorlelio.driver3.model.google_maps.GDirectionResponse
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleMapsApi {
    /**
     * Points are "lat,lng"; waypoints are such points joined by "|".
     */
    @GET("/maps/api/directions/json")
    fun findBestRoute(@Query("origin") origin: String,
                      @Query("destination") destination: String,
                      @Query("waypoints") waypoints: String): Maybe<GDirectionResponse>
}
