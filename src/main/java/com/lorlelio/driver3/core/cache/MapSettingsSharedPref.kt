/*
 * Keeps two map display switches, traffic and night mode, as booleans in the private
 * "MAP_SETTINGS" store. Both read as false until they are set.
 */
package com.lorlelio.driver3.core.cache

import android.content.Context

import com.lorlelio.driver3.core.cache.base.BaseSharedPrefs

import javax.inject.Inject

class MapSettingsSharedPref @Inject constructor(context: Context) : BaseSharedPrefs(context) {

    companion object {
        private const val MAP_SETTINGS = "MAP_SETTINGS"
        private var IS_TRAFFIC_ON = "IS_TRAFFIC_ON"
        private var IS_NIGHT_MODE_ON = "IS_NIGHT_MODE_ON"
    }

    /**
     * Each setter overwrites the previous value. There is no delete here, so a saved switch stays
     * until it is overwritten.
     */
    fun setTrafficMode(mode: Boolean) {
        save(IS_TRAFFIC_ON, mode)
    }

    fun isTrafficModeOn(): Boolean {
        return getSPref().getBoolean(IS_TRAFFIC_ON, false)
    }

    fun setNightMode(mode: Boolean) {
        save(IS_NIGHT_MODE_ON, mode)
    }

    fun isNightModeOn(): Boolean {
        return getSPref().getBoolean(IS_NIGHT_MODE_ON, false)
    }

    override fun getNameCache(): String {
        return MAP_SETTINGS
    }

    override fun getMode(): Int {
        return Context.MODE_PRIVATE
    }
}
