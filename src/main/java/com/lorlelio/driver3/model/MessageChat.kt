/*
 * Holds one chat message from a user, with its text, an optional image and a creation timestamp.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.OffsetDateTime

data class MessageChat(
        @SerializedName("user_id") val userId: Int,
        val text: String,
        val image: MessageImage?,
        @SerializedName("created_at") val createdAt: OffsetDateTime
) {
    /**
     * Recomputed on each read: createdAt becomes an Instant, then a java.util.Date, whose epoch
     * milliseconds are returned.
     */
    val createdAtDate: Long get() = DateTimeUtils.toDate(createdAt.toInstant()).time
}
