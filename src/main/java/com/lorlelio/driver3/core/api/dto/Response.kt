/*
 * Generic wrapper with a nullable result, a non-nullable Error, and uuid read from JSON key
 * x-uuid.
 */
package com.lorlelio.driver3.core.api.dto

import com.google.gson.annotations.SerializedName
import com.lorlelio.driver3.model.Error

data class Response<T>(
    val result: T?,
    val error: Error,
    @SerializedName("x-uuid") val uuid: String
)
