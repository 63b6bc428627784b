/*
 * Groups a country's name, its code and two other country codes.
 */
package com.lorlelio.driver3.model

data class ParsedCountry(val name: String, val code: String, val countryCode1: String, val countryCode2: String)
