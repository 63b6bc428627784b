/*
 * Sealed base of Loading and ErrorRes; each subtype inherits the mutable isHasObserve flag, which
 * starts false.
 */
package com.lorlelio.driver3.model

sealed class Event<T> {
    var isHasObserve: Boolean = false
}
