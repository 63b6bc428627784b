/*
 * Pairs a countryCode with a phoneCode as an immutable value with equality.
 */
package com.lorlelio.driver3.interactors

data class CountryCodePhone(val countryCode: String, val phoneCode:String)
