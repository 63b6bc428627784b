package com.lorlelio.driver3.utils

/**
 * Russian day-period marks for a 12-hour time that the API 23 time format leaves in English
 * ("9:05 PM" becomes "9:05 ПП"); any other text comes back unchanged.
 */
fun String.translate(): String = replace("AM", "ДП").replace("PM", "ПП")
