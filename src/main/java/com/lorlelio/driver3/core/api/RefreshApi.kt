/*
 * Token endpoints. The refresh call returns a Call that can be run synchronously or enqueued,
 * while the location token arrives as a Single wrapped in Response.
 */
package com.lorlelio.driver3.core.api

import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.model.AuthResponse
import com.lorlelio.driver3.model.LocationToken
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshApi {

    @POST("driver/auth/refresh")
    fun refreshToken(@Header("Authorization") refresh_token: String): Call<AuthResponse>

    @POST("location/auth")
    fun getLocationToken(@Header("Authorization") refresh_token: String): Single<Response<LocationToken>>
}
