/*
 * Dispatcher record whose fields are all nullable, so Gson can leave any missing JSON key as null.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class Dispatcher(
    val id: Int?,
    val phone: String?,
    val deleted: Boolean?,
    val name: String?,
    @SerializedName("is_selfemployed")
    val isSelfEmployed: Boolean?,
    @SerializedName("is_selfassignment_driver")
    val isSelfAssignmentDriver: Boolean?,
) {
    companion object {
        const val DISPATCHER_NOT_FOUND = 404
        /**
         * Shared instance with every field set to null, for use where there is no dispatcher data.
         */
        val empty =
            Dispatcher(null, null, null, null, null, null)
    }
}
