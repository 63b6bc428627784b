/*
 * Gives the splash screen the stored sign-in token, which may be null.
 */
package com.lorlelio.driver3.interactors

interface SplashInteractor {
    fun getToken(): String?
}
