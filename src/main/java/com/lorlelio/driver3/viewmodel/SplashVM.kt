/*
 * Supports the splash screen: isInitialized checks for a stored token, and updatePushToken sends
 * the device's hardware ID and saved push token to the backend through DriverRepository.
 */
package com.lorlelio.driver3.viewmodel

import androidx.lifecycle.ViewModel
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.interactors.SplashInteractor
import com.lorlelio.driver3.model.UpdatePushTokenRequest
import timber.log.Timber
import javax.inject.Inject

class SplashVM @Inject constructor(
    private val splashInteractor: SplashInteractor,
    private val signInSharedPref: SignInSharedPref,
    private val driverRepository: DriverRepository
) : ViewModel() {

    fun isInitialized(): Boolean {
        val token = splashInteractor.getToken()
        // Both a null token and an empty one count as not initialized.
        return !token.isNullOrEmpty()
    }

    fun updatePushToken() {
        val hardwareId = driverRepository.getHardwareId()
        val pushToken = signInSharedPref.pushToken
        driverRepository.updateCurrentDevice(
            UpdatePushTokenRequest(
                "126",
                hardwareId,
                pushToken
            )
        ).subscribe({

        }, {
            // A failed update is only logged. A successful one has no effect in this class.
            Timber.e(it)
        }).isDisposed
    }
}
