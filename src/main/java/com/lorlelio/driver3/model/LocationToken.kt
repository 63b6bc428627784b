/*
 * Token response mapped by Gson, where the token_type and expires_in keys fill the camelCase
 * fields.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class LocationToken(
    val token: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Int
)
