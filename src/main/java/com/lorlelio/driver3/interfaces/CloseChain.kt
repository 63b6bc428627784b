/*
 * Declares one callback, closeChain, which takes a chain's uuid string.
 */
package com.lorlelio.driver3.interfaces

interface CloseChain {

    fun closeChain(uuid: String)
}
