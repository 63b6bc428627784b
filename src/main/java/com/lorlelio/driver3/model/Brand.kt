/*
 * Maps the JSON key name to brandName through Gson's SerializedName annotation.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class Brand (
        @SerializedName("name")
        val brandName: String
)
