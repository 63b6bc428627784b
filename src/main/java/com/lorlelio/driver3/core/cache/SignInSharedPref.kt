/*
 * Holds sign-in and session state in the private "sign_in_params" store: login, driver id and
 * profile, tokens, push settings, device id, a blocking time window and the archive filter.
 * Missing strings read as empty, except token and tokenLocation, which read as null and are
 * deleted when set to null. driver and filter are objects written through save and read back
 * through get with a TypeToken of their type.
 */
package com.lorlelio.driver3.core.cache

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.lorlelio.driver3.core.cache.base.BaseSharedPrefs
import com.lorlelio.driver3.model.ArchiveFilter
import com.lorlelio.driver3.model.DriversResponse

import javax.inject.Inject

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

    var login: String set(login) {
        save(LOGIN, login)
    }

    get() {
        return getSPref().getString(LOGIN, "") ?: ""
    }

    var driverId: Int set(driverId) {
        save(DRIVER_ID, driverId)
    }

    get() {
        // The getter returns 0 when no driver id is stored, so a stored 0 and a missing value look
        // the same.
        return getSPref().getInt(DRIVER_ID, 0)
    }

    var pushToken: String set(token) {
        save(PUSH_TOKEN, token)
    }

    get() {
        return getSPref().getString(PUSH_TOKEN, "") ?: ""
    }

    var token: String? set(token) {
        if (token == null) delete(TOKEN) else save(TOKEN, token)
    }

    get() {
        return getSPref().getString(TOKEN, null)
    }

    var rtmToken: String set(token) {
        save(RTM_TOKEN, token)
    }

    get() {
        return getSPref().getString(RTM_TOKEN, "") ?: ""
    }

    var tokenLocation: String? get() {
        return getSPref().getString(TOKEN_LOCATION, null)
    }

    set(tokenLocation) {
        if (tokenLocation == null) delete(TOKEN_LOCATION) else save(TOKEN_LOCATION, tokenLocation)
    }


    var refreshToken: String set(token) {
        save(REFRESH_TOKEN, token)
    }

    get() {
        return getSPref().getString(REFRESH_TOKEN, "") ?: ""
    }

    fun setNeedReLogin(relog: Boolean) {
        save(NEED_RE, relog)
    }

    var isWasShowSnackbar: Boolean set(show) {
        save(SNACKBAR_WAS_SHOWN, show)
    }

    get() {
        return getSPref().getBoolean(SNACKBAR_WAS_SHOWN, false)
    }

    fun setPushStatusEnable(enable: Boolean) {
        save(PUSH_STATUS_ENABLED, enable)
    }

    fun getPushStatusEnable(): Boolean {
        // Unlike the other flags, push status reads as true when it was never saved.
        return getSPref().getBoolean(PUSH_STATUS_ENABLED, true)
    }

    fun setDriver(driver: DriversResponse) {
        save(DRIVER, driver)
    }

    val driver: DriversResponse? get() {
        return get(DRIVER, object : TypeToken<DriversResponse>() {})
    }

    var hardwareId: String set(hardwareId) {
        save(HARDWARE_ID, hardwareId)
    }

    get() {
        return getSPref().getString(HARDWARE_ID, "") ?: ""
    }

    var lastTime: Long set(time) {
        save(LAST_TIME, time)
    }

    get() {
        return getSPref().getLong(LAST_TIME, 0L)
    }

    var blockingInterval: Long set(interval) {
        save(BLOCKING_INTERVAL, interval)
    }

    get() {
        return getSPref().getLong(BLOCKING_INTERVAL, 0L)
    }

    /**
     * Deletes both keys together, so lastTime and blockingInterval both read 0 afterwards.
     */
    fun deleteLastTimeAndBlockingInterval() {
        delete(LAST_TIME)
        delete(BLOCKING_INTERVAL)
    }

    fun saveFilter(filter: ArchiveFilter) {
        save(FILTER, filter)
    }

    val filter: ArchiveFilter? get() {
        return get(FILTER, object : TypeToken<ArchiveFilter>() {})
    }

    /**
     * Removes only the token, refresh token, driver id, driver object and push token. Login,
     * rtmToken, tokenLocation, hardwareId, lastTime, blockingInterval, filter, and the snackbar,
     * push status and re-login flags all stay.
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
