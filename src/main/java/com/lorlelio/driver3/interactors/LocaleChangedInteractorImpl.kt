/*
 * Sends the device's hardware id and last saved push token to the backend again when the locale
 * changes. Failures are only logged.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.DriverRepository
import com.lorlelio.driver3.model.UpdatePushTokenRequest
import timber.log.Timber
import javax.inject.Inject

class LocaleChangedInteractorImpl
@Inject constructor(
        private val signInSharedPref: SignInSharedPref,
        private val driverRepository: DriverRepository)
    : LocaleChangedInteractor {

    // Unlike FirebaseMessagingInteractorImpl, this method makes no check for a sign-in token, and
    // it sends signInSharedPref.pushToken as it was last saved.
    override fun updateLocale() {
        driverRepository
                .updateCurrentDevice(
                        UpdatePushTokenRequest(
                                "126",
                                driverRepository.getHardwareId(),
                                signInSharedPref.pushToken
                        )
                )
                .subscribe(
                        { /* ничего не делаем здесь */ },
                        { Timber.e(it) }
                )
    }
}
