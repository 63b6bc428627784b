/*
 * Stores the last trip update value for each driver as a string, under "trips_updated_at_for_"
 * followed by the driver id.
 */
package com.lorlelio.driver3.core.cache

import android.content.Context

import com.lorlelio.driver3.core.cache.base.BaseSharedPrefs

import javax.inject.Inject

class OrderSharedPref @Inject constructor(
    context: Context
) : BaseSharedPrefs(context) {

    companion object {
        private const val PREFERENCES_NAME = "driver_preferences"
        private const val PREF_UPDATED_AT = "trips_updated_at_for_"
    }

    fun setLastUpdateDate(driverId: Int, data: String) {
        save("$PREF_UPDATED_AT$driverId", data)
    }

    /**
     * The getter takes the id as a String while the setter takes an Int, so reads must pass the
     * decimal form. For example, 17 is written and then read back with "17". The getter returns
     * null when nothing was saved.
     */
    fun getLastUpdateDate(driverId: String): String? {
        return getSPref().getString("$PREF_UPDATED_AT$driverId", null)
    }

    override fun getNameCache(): String {
        return PREFERENCES_NAME
    }

    override fun getMode(): Int {
        return Context.MODE_PRIVATE
    }
}
