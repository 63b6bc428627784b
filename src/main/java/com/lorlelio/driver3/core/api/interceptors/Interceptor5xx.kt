package com.lorlelio.driver3.core.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A 5xx reply reaches callers as Exception5xxInterceptor instead of a response.
 */
class Interceptor5xx : Interceptor {

    @Throws(Exception5xxInterceptor::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code in 500..599) {
            response.close()
            throw Exception5xxInterceptor()
        }
        return response
    }
}
