package com.lorlelio.driver3.utils

import com.google.gson.Gson
import com.lorlelio.driver3.core.api.dto.BaseResponse
import com.lorlelio.driver3.model.ApiError
import retrofit2.HttpException

/**
 * The ApiError in the body of a failed response ({"error": {...}}), or null when the body is
 * missing or is not such JSON.
 */
fun getHttpError(exception: HttpException): ApiError? = try {
    Gson().fromJson(exception.response()?.errorBody()?.charStream(), BaseResponse::class.java)?.error
} catch (e: Exception) {
    null
}

@JvmName("httpError")
fun HttpException.getHttpError(): ApiError? = getHttpError(this)
