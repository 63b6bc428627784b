/*
 * Plain pair of Float coordinates, lat and lng, with data-class equality.
 */
package com.lorlelio.driver3.model

data class Point (
    val lat: Float,
    val lng: Float
)
