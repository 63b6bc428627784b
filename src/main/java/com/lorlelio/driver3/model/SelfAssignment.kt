/*
 * Wraps a list of SelfAssignmentItem entries under one items field.
 */
package com.lorlelio.driver3.model

data class SelfAssignment(
    val items: List<SelfAssignmentItem>
)
