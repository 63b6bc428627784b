/*
 * Stores geofence settings and a set of marked trip ids together in one private preference store,
 * "geofency_prefs". Each setting getter falls back to its constant when nothing was saved:
 * interval 5, other 200, railway 500 and airport 1000.
 */
package com.lorlelio.driver3.core.cache

import android.content.Context

import com.lorlelio.driver3.core.cache.base.BaseSharedPrefs

import javax.inject.Inject

class GeofencySharedPref @Inject constructor(context: Context) : BaseSharedPrefs(context) {

    companion object {
        private const val GEOFENCY_PREFS = "geofency_prefs"

        private const val GEOFENCY_INTERVAL = "geofency_interval"
        private const val GEOFENCY_INTERVAL_DEFAULT = 5

        private const val GEOFENCY_OTHER = "geofency_other"
        private const val GEOFENCY_OTHER_DEFAULT = 200

        private const val GEOFENCY_RAILWAY = "geofency_railway"
        private const val GEOFENCY_RAILWAY_DEFAULT = 500

        private const val GEOFENCY_AIRPORT = "geofency_airport"
        private const val GEOFENCY_AIRPORT_DEFAULT = 1000
    }

    /**
     * A trip is marked by saving true under its decimal id, so 42 is saved under "42". These keys
     * cannot match the setting keys, which are not numeric. isTripId reads false for any unmarked
     * id.
     */
    fun setTripId(tripId: Long) {
        save(tripId.toString(), true)
    }

    fun isTripId(tripId: Long): Boolean {
        return getSPref().getBoolean(tripId.toString(), false)
    }

    fun setInterval(interval: Int) {
        save(GEOFENCY_INTERVAL, interval)
    }

    fun getInterval(): Int {
        return getSPref().getInt(
            GEOFENCY_INTERVAL,
            GEOFENCY_INTERVAL_DEFAULT
        )
    }

    fun setOther(geofencyOther: Int) {
        save(GEOFENCY_OTHER, geofencyOther)
    }

    fun getOther(): Int {
        return getSPref().getInt(GEOFENCY_OTHER, GEOFENCY_OTHER_DEFAULT)
    }

    fun setRailway(railway: Int) {
        save(GEOFENCY_RAILWAY, railway)
    }

    fun getRailway(): Int {
        return getSPref().getInt(GEOFENCY_RAILWAY, GEOFENCY_RAILWAY_DEFAULT)
    }

    fun setAirport(airport: Int) {
        save(GEOFENCY_AIRPORT, airport)
    }

    fun getAirport(): Int {
        return getSPref().getInt(GEOFENCY_AIRPORT, GEOFENCY_AIRPORT_DEFAULT)
    }

    override fun getNameCache(): String = GEOFENCY_PREFS

    override fun getMode(): Int {
        return Context.MODE_PRIVATE
    }
}
