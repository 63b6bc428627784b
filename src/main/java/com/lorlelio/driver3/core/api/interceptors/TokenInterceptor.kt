/*
 * Adds the stored token as a Bearer Authorization header to outgoing requests. It refuses to send
 * any request without a token unless the request's URL contains the auth path.
 */
package com.lorlelio.driver3.core.api.interceptors

import com.lorlelio.driver3.interactors.TokenInteractor

import java.io.IOException
import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor @Inject constructor(
    private val tokenInteractor: TokenInteractor
) : Interceptor {

    companion object {
        private const val AUTH_METHOD = "/auth/"
    }

    @Throws(Exception5xxInterceptor::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // An IOException thrown here, such as NoTokenException or a timeout, reaches callers as it
        // is; any other Throwable as Exception5xxInterceptor.
        return try {
            val driverToken = tokenInteractor.getToken()

            // The check runs on the whole URL string, host and query included. An auth request
            // without a token is sent with no Authorization header.
            if (driverToken.isNullOrEmpty() && !chain.request().url.toString()
                    .contains(AUTH_METHOD)
            )
                throw NoTokenException()

            val request =
                chain.request().newBuilder().apply {
                    if (!driverToken.isNullOrEmpty()) addHeader("Authorization", "Bearer $driverToken")
                }.build()
            chain.proceed(request)
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            throw Exception5xxInterceptor()
        }
    }
}
