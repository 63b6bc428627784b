/*
 * Holds a name, read from the JSON key "name" as modelName.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("name") val modelName: String
)
