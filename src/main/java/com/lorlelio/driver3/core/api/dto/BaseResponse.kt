/*
 * Generic API wrapper pairing a nullable result with a nullable ApiError.
 */
package com.lorlelio.driver3.core.api.dto

import com.lorlelio.driver3.model.ApiError

data class BaseResponse<T>(
    val result: T?,
    val error: ApiError?,
)
