/*
 * Keeps the access token, the refresh token and the location token in `SignInSharedPref` by plain
 * reads and writes of its properties. `logout` is left to the shared preferences class.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.cache.SignInSharedPref

import javax.inject.Inject

class TokenInteractorImpl @Inject constructor(private val signInSharedPref: SignInSharedPref) :
        TokenInteractor {

    override fun getTokenLocation(): String? {
        return signInSharedPref.tokenLocation
    }

    override fun setTokenLocation(tokenLocation: String?) {
        signInSharedPref.tokenLocation = tokenLocation
    }

    override fun getToken(): String? {
        return signInSharedPref.token
    }

    /**
     * Takes only a non-null token, while `setTokenLocation` accepts null.
     */
    override fun setToken(token: String) {
        signInSharedPref.token = token
    }

    /**
     * Returned as non-null, unlike `getToken`.
     */
    override fun getRefreshToken(): String {
        return signInSharedPref.refreshToken
    }

    override fun setRefreshToken(token: String) {
        signInSharedPref.refreshToken = token
    }

    override fun logout() {
        signInSharedPref.logout()
    }
}
