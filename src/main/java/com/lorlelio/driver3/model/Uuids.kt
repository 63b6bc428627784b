/*
 * Wraps a list of strings under the single field uuids.
 */
package com.lorlelio.driver3.model

data class Uuids(
    val uuids: List<String>
)
