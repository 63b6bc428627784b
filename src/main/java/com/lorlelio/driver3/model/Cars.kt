/*
 * Describes a car. Gson maps the is_main and verified_status keys and fills the nested Model and
 * Brand objects.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class Cars (
        val id: Int,
        @SerializedName("is_main")
        val isMain: Boolean,
        val number: String,
        val year: Int,
        @SerializedName("verified_status")
        val verifiedStatus: Int,
        val model: Model,
        val brand: Brand
)
