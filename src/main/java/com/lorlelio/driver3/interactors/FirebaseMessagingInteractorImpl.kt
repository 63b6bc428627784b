/*
 * Sends this device's hardware id and push token to the backend through
 * DriverRepository.updateCurrentDevice. postPushToken either sends the token it is given or, when
 * that is empty, asks Firebase for the current one, saves it in signInSharedPref and sends that.
 * Both paths end in enqueueUpdateCurrentDevice, which sends only when a sign-in token is stored.
 */
package com.lorlelio.driver3.interactors

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.model.UpdatePushTokenRequest
import timber.log.Timber
import javax.inject.Inject

class FirebaseMessagingInteractorImpl @Inject constructor(
    private val driverRepository: DriverRepository,
    private val signInSharedPref: SignInSharedPref
) : FirebaseMessagingInteractor {

    override fun postPushToken(token: String) {
        // Read once before branching, so the asynchronous Firebase callback uses the value
        // captured here.
        val hardwareId = driverRepository.getHardwareId()
        if (token.isEmpty()) {
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // A failed fetch stores nothing and sends nothing.
                        return@OnCompleteListener
                    }
                    task.result!!.let {
                        signInSharedPref.pushToken = it
                        enqueueUpdateCurrentDevice(
                            UpdatePushTokenRequest(
                                "126",
                                hardwareId,
                                it
                            )
                        )
                    }
                })
        } else {
            enqueueUpdateCurrentDevice(UpdatePushTokenRequest("126", hardwareId, token))
        }
    }


    private fun enqueueUpdateCurrentDevice(updatePushTokenRequest: UpdatePushTokenRequest) {
        // Without a stored sign-in token nothing is sent, though a push token just fetched from
        // Firebase has already been cached.
        signInSharedPref.token ?: return
        driverRepository
            .updateCurrentDevice(updatePushTokenRequest)
            .subscribe(
                {
                    /* ничего не делаем здесь */
                },
                { Timber.e(it) }
            )
    }
}
