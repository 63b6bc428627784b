/*
 * Declares one operation: posting a push token string.
 */
package com.lorlelio.driver3.interactors

interface FirebaseMessagingInteractor {
    fun postPushToken(token: String)
}
