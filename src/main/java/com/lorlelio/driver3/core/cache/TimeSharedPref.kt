/*
 * Stores two Long time values for each trip, waiting time and time in trip, in the private
 * "time_preference" store. Each key is the trip id, a hyphen and a fixed suffix, so trip 7's
 * waiting time is kept under "7-time_waiting_preference". Unset values read as 0, and each value
 * can be deleted per trip.
 */
package com.lorlelio.driver3.core.cache

import android.content.Context

import com.lorlelio.driver3.core.cache.base.BaseSharedPrefs

import javax.inject.Inject

class TimeSharedPref @Inject constructor(
    context: Context
) : BaseSharedPrefs(context) {

    companion object {
        private var PREFERENCE_TIME = "time_preference"
        private var PREFERENCE_TIME_WAITING = "time_waiting_preference"
        private var PREFERENCE_TIME_IN_TRIP = "time_in_trip_preference"
    }

    fun setTimeWaiting(tripId: Long, time: Long) {
        val key = "%s-%s".format(tripId, PREFERENCE_TIME_WAITING)
        save(key, time)
    }

    fun setTimeInTrip(tripId: Long, time: Long) {
        val key = "%s-%s".format(tripId, PREFERENCE_TIME_IN_TRIP)
        save(key, time)
    }

    fun getTimeWaiting(tripId: Long): Long {
        val key = "%s-%s".format(tripId, PREFERENCE_TIME_WAITING)
        return getSPref().getLong(key, 0L)
    }

    fun getTimeInTrip(tripId: Long): Long {
        val key = "%s-%s".format(tripId, PREFERENCE_TIME_IN_TRIP)
        return getSPref().getLong(key, 0L)
    }

    /**
     * After a delete the getter returns 0 again, the same as for a trip that was never saved.
     */
    fun deleteTimeWaiting(tripId: Long) {
        val key = "%s-%s".format(tripId, PREFERENCE_TIME_WAITING)
        delete(key)
    }

    fun deleteTimeInTrip(tripId: Long) {
        val key = "%s-%s".format(tripId, PREFERENCE_TIME_IN_TRIP)
        delete(key)
    }

    override fun getNameCache(): String {
        return PREFERENCE_TIME
    }

    override fun getMode(): Int {
        return Context.MODE_PRIVATE
    }
}
