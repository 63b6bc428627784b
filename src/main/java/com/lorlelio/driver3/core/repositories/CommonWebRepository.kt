/*
 * Contract for resolving a phone number to its country's two-letter code and calling code, emitted
 * as an RxJava Maybe.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.interactors.CountryCodePhone

import io.reactivex.Maybe

interface CommonWebRepository {
    fun findCountryCodeByNumber(number: String): Maybe<CountryCodePhone>
}
