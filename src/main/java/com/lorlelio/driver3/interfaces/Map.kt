/*
 * Declares three setters: an active flag, a current Location and a Trip.
 */
package com.lorlelio.driver3.interfaces

import android.location.Location
import com.lorlelio.driver3.model.Trip

interface Map {

    fun setActive(active: Boolean)
    fun setCurrentLocation(loc:Location)
    fun setTrip(currentTrip: Trip)
}
