/*
 * Wraps the image URL attached to a chat message.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class MessageImage(
        @SerializedName("image_url") val imageUrl: String
)
