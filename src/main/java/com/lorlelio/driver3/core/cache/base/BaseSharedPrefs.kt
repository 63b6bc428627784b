/*
 * Keeps values in one Android SharedPreferences file whose name and mode come from the subclass
 * through SettingsSharedPref. Int, Float, Boolean, Long and String values go through their typed
 * setters, and any other value is stored as Gson JSON. get reads every key back as a string and
 * parses it against the caller's TypeToken.
 */
package com.lorlelio.driver3.core.cache.base

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

abstract class BaseSharedPrefs(context: Context) : SettingsSharedPref, SharedPrefUseCase {

    /**
     * Runs while the base class is being built, so getNameCache and getMode must not read subclass
     * fields, which are not yet set.
     */
    private val sPref: SharedPreferences = context.getSharedPreferences(getNameCache(), getMode())
    fun getSPref() = sPref
    private val gson: Gson = GsonBuilder().create()

    /**
     * Every branch uses apply, so the in-memory value changes at once and the disk write happens
     * in the background.
     */
    override fun <T> save(key: String, data: T) {
        when (data) {
            is Int -> {
                sPref.edit().putInt(key, data).apply()
            }
            is Float -> {
                sPref.edit().putFloat(key, data).apply()
            }
            is Boolean -> {
                sPref.edit().putBoolean(key, data).apply()
            }
            is Long -> {
                sPref.edit().putLong(key, data).apply()
            }
            is String -> {
                sPref.edit().putString(key, data).apply()
            }
            else -> {
                // Anything else is stored as JSON
                sPref.edit().putString(key, gson.toJson(data)).apply()
            }

        }
    }


    /**
     * Works only for keys written as String or JSON, because getString throws ClassCastException
     * on a key that holds another primitive type. A missing key reads as an empty string, which
     * Gson parses to null.
     */
    override fun <T> get(key: String, typeToken: TypeToken<T>): T {
        val data = sPref.getString(key, "")
        return gson.fromJson(data, typeToken.type)
    }

    override fun delete(key: String) {
        sPref.edit().remove(key).apply()
    }

    override fun deleteAll() {
        sPref.edit().clear().apply()
    }
}
