/*
 * Declares two lookups that turn a phone number into a CountryCodePhone.
 */
package com.lorlelio.driver3.interactors

import io.reactivex.Maybe

interface CountryCodeInteractor {
    fun computePhone(phone: String): Maybe<CountryCodePhone>
    fun getLocaleCountryCode(phone: String): Maybe<CountryCodePhone>
}
