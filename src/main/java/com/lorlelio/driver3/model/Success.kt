/*
 * Event subclass that carries a payload of the event's type parameter.
 */
package com.lorlelio.driver3.model

class Success<T>(val data: T): Event<T>()
