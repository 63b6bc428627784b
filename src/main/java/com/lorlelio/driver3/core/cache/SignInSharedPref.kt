package com.lorlelio.driver3.core.cache

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.lorlelio.driver3.core.cache.base.BaseSharedPrefs
import com.lorlelio.driver3.model.ArchiveFilter
import com.lorlelio.driver3.model.DriversResponse

import javax.inject.Inject

/**
 * Session and driver data. Most string getters return "" when nothing is stored, while getToken
 * and getTokenLocation return null.
 */
class SignInSharedPref @Inject constructor(
    context: Context
) : BaseSharedPrefs(context) {

    companion object {
        private const val PREFERENCE_SIGN_IN = "sign_in_params"
        private const val LOGIN = "login"
        private const val DRIVER_ID = "driverId"
        private const val PUSH_TOKEN = "push_token"
        private const val PUSH_STATUS_ENABLED = "push_status_enabled"
        private const val TOKEN = "token"
        private const val RTM_TOKEN = "rtm_token"
        private const val TOKEN_LOCATION = "token_location"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val NEED_RE = "need_re_login_v65"
        private const val SNACKBAR_WAS_SHOWN = "snackbar_was_shown"
        private const val DRIVER = "driver_info"
        private const val HARDWARE_ID = "hardware_id"
        private const val LAST_TIME = "last_time"
        private const val BLOCKING_INTERVAL = "blocking_interval"
        private const val FILTER = "filter"
    }

    fun setLogin(login: String) {
        save(LOGIN, login)
    }

    fun getLogin(): String {
        return getSPref().getString(LOGIN, "") ?: ""
    }

    fun setDriverId(driverId: Int) {
        save(DRIVER_ID, driverId)
    }

    /**
     * 0 means no driver id is stored, e.g. after logout.
     */
    fun getDriverId(): Int {
        return getSPref().getInt(DRIVER_ID, 0)
    }

    fun setPushToken(token: String) {
        save(PUSH_TOKEN, token)
    }

    fun getPushToken(): String {
        return getSPref().getString(PUSH_TOKEN, "") ?: ""
    }

    fun setToken(token: String) {
        save(TOKEN, token)
    }

    /**
     * Null means no token was saved, or it was removed by logout.
     */
    fun getToken(): String? {
        return getSPref().getString(TOKEN, null)
    }

    fun setRtmToken(token: String) {
        save(RTM_TOKEN, token)
    }

    fun getRtmToken(): String {
        return getSPref().getString(RTM_TOKEN, "") ?: ""
    }

    fun getTokenLocation(): String? {
        return getSPref().getString(TOKEN_LOCATION, null)
    }

    fun setTokenLocation(tokenLocation: String?) {
        save(TOKEN_LOCATION, tokenLocation)
    }


    fun setRefreshToken(token: String) {
        save(REFRESH_TOKEN, token)
    }

    fun getRefreshToken(): String {
        return getSPref().getString(REFRESH_TOKEN, "") ?: ""
    }

    fun setNeedReLogin(relog: Boolean) {
        save(NEED_RE, relog)
    }

    fun setWasShowSnackbar(show: Boolean) {
        save(SNACKBAR_WAS_SHOWN, show)
    }

    fun isWasShowSnackbar(): Boolean {
        return getSPref().getBoolean(SNACKBAR_WAS_SHOWN, false)
    }

    fun setPushStatusEnable(enable: Boolean) {
        save(PUSH_STATUS_ENABLED, enable)
    }

    fun getPushStatusEnable(): Boolean {
        // Push notifications count as enabled until they are switched off.
        return getSPref().getBoolean(PUSH_STATUS_ENABLED, true)
    }

    fun setDriver(driver: DriversResponse) {
        save(DRIVER, driver)
    }

    fun getDriver(): DriversResponse {
        return get(DRIVER, object : TypeToken<DriversResponse>() {})
    }

    fun setHardwareId(hardwareId: String) {
        save(HARDWARE_ID, hardwareId)
    }

    fun getHardwareId(): String {
        return getSPref().getString(HARDWARE_ID, "") ?: ""
    }

    fun setLastTime(time: Long) {
        save(LAST_TIME, time)
    }

    fun getLastTime(): Long {
        return getSPref().getLong(LAST_TIME, 0L)
    }

    fun setBlockingInterval(interval: Long) {
        save(BLOCKING_INTERVAL, interval)
    }

    fun getBlockingInterval(): Long {
        return getSPref().getLong(BLOCKING_INTERVAL, 0L)
    }

    /**
     * Removes both values together, so each reads as 0 afterwards.
     */
    fun deleteLastTimeAndBlockingInterval() {
        delete(LAST_TIME)
        delete(BLOCKING_INTERVAL)
    }

    fun saveFilter(filter: ArchiveFilter) {
        save(FILTER, filter)
    }

    fun getFilter(): ArchiveFilter {
        return get(FILTER, object : TypeToken<ArchiveFilter>() {})
    }

    /**
     * Clears the token, refresh token, driver id, driver data and push token. Login, hardware id,
     * RTM token, location token, filter and the other flags survive.
     */
    fun logout() {
        delete(TOKEN)
        delete(REFRESH_TOKEN)
        delete(DRIVER_ID)
        delete(DRIVER)
        delete(PUSH_TOKEN)
    }

    override fun getNameCache(): String {
        return PREFERENCE_SIGN_IN
    }

    override fun getMode(): Int {
        return Context.MODE_PRIVATE
    }
}
