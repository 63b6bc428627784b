/*
 * Fetches an unparsed body from a caller-built URL and leaves parsing to the caller.
 */
package com.lorlelio.driver3.core.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface PhoneApi {
    @GET
    fun findCountryInfoByPhone(@Url url: String): Single<ResponseBody>
}
