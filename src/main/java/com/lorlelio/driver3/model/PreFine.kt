/*
 * Pairs an integer cost with a currency string; equality compares both.
 */
package com.lorlelio.driver3.model

data class PreFine(
    val cost: Int,
    val currency: String
)
