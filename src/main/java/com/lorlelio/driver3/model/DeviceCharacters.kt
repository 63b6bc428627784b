/*
 * Device details serialized by Gson under snake_case keys, with fcmToken sent as push_token; os
 * and app_version keep their fixed defaults unless the caller passes other values.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class DeviceCharacters(
    @SerializedName("hardware_id")
    val hardwareId: String,
    @SerializedName("push_token")
    val fcmToken: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("os")
    val os: String = "android",
    @SerializedName("app_version")
    val version: String = "1.099"
)
