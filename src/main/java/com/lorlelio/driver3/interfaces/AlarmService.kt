/*
 * Declares one no-argument callback, alarmService, that returns nothing.
 */
package com.lorlelio.driver3.interfaces

interface AlarmService {

    fun alarmService()
}
