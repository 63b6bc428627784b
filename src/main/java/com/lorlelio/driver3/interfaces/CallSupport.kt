/*
 * Declares one no-argument callback, callSupport, that returns nothing.
 */
package com.lorlelio.driver3.interfaces

interface CallSupport {

    fun callSupport()
}
