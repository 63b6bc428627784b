/*
 * Holds a single token string; equality and hashing come from that one value.
 */
package com.lorlelio.driver3.model

data class Token(
    val token: String
)
