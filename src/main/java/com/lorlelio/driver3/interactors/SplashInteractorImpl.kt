/*
 * Reads the token straight from `SignInSharedPref` on each call, with no cache of its own.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.cache.SignInSharedPref

import javax.inject.Inject

class SplashInteractorImpl @Inject constructor(private val signInSharedPref: SignInSharedPref) : SplashInteractor {

    override fun getToken() = signInSharedPref.token

}
