/*
 * Event subtype that carries an integer error code; isEmptyCall is true only when that code is 0.
 */
package com.lorlelio.driver3.model

class ErrorRes<T>(val error: Int) : Event<T>() {
    fun isEmptyCall(): Boolean {
        return 0 == error
    }
}
