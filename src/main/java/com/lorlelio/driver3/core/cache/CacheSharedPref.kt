/*
 * Keeps one boolean flag per URL string in the private "cache" preference store, with the URL
 * itself as the key. A URL that was never set reads as false.
 */
package com.lorlelio.driver3.core.cache

import android.content.Context

import com.lorlelio.driver3.core.cache.base.BaseSharedPrefs

import javax.inject.Inject

class CacheSharedPref @Inject constructor(
    context: Context
) : BaseSharedPrefs(context) {

    companion object {
        private const val PREFERENCE_CACHE = "cache"
    }

    fun setBooleanByUrl(url: String, data: Boolean) {
        save(url, data)
    }

    fun getBooleanByUrl(url: String): Boolean {
        return getSPref().getBoolean(url, false)
    }

    override fun getNameCache(): String {
        return PREFERENCE_CACHE
    }

    override fun getMode(): Int {
        return Context.MODE_PRIVATE
    }
}
