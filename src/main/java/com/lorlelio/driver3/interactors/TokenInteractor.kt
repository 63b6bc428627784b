/*
 * Declares read and write access to the stored tokens, plus the constants used to build an
 * authorization header.
 */
package com.lorlelio.driver3.interactors

interface TokenInteractor {
    fun getTokenLocation(): String?

    fun setTokenLocation(tokenLocation: String?)

    fun getToken(): String?

    fun setToken(token: String)

    fun getRefreshToken(): String

    fun setRefreshToken(token: String)

    fun logout()

    /**
     * The header name and the scheme word that goes in front of the token in its value.
     */
    companion object {
        const val BEARER = "Bearer"

        const val HEADER_AUTHORIZATION = "Authorization"
    }
}
