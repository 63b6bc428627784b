/*
 * Event subtype with no fields; only its type sets it apart from ErrorRes.
 */
package com.lorlelio.driver3.model

class Loading<T> : Event<T>()
