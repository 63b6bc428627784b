/*
 * Declares the single action that is run when the locale changes.
 */
package com.lorlelio.driver3.interactors

interface LocaleChangedInteractor {
    fun updateLocale()
}
