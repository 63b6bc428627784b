/*
 * Holds one page of chat messages, with the current page number and the total page count.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class PaginationMessageChat(
    val items: List<MessageChat>,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("page_count") val pageCount: Int
)
