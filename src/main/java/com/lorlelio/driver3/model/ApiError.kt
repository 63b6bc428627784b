/*
 * Holds five error fields, three strings and two integers, and cannot be changed.
 */
package com.lorlelio.driver3.model

data class ApiError (
        val name: String,
        val message: String,
        val code: Int,
        val status: Int,
        val type: String
)
