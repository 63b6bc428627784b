/*
 * Four filter choices as bare names, with no day counts or date ranges attached.
 */
package com.lorlelio.driver3.model

enum class FilterType { TODAY, SEVEN, THIRTY, PERIOD }
