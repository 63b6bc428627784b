/*
 * Payload-free Event subclass, told apart from other events only by its class.
 */
package com.lorlelio.driver3.model

class UnknownHost<T> : Event<T>()
