/*
 * Pairs a login string with its DeviceCharacters details in one payload.
 */
package com.lorlelio.driver3.model

data class Device (
    val login: String,
    val device: DeviceCharacters
)
