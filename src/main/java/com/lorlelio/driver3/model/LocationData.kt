/*
 * Wrapper that Gson maps from JSON, holding a single Uuids value under the key data.
 */
package com.lorlelio.driver3.model

data class LocationData(
    val data: Uuids
)
