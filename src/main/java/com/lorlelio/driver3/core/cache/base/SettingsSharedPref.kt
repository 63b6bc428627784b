/*
 * Supplies the file name and open mode that BaseSharedPrefs passes to getSharedPreferences.
 */
package com.lorlelio.driver3.core.cache.base

interface SettingsSharedPref {
    fun getNameCache(): String
    fun getMode(): Int
}
