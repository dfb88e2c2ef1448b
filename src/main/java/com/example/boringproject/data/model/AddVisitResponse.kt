/*
 * Success flag plus result, a list of AddVisitResult rows that is declared non-null.
 */
package com.example.boringproject.data.model

data class AddVisitResponse(
    val success: Boolean,
    val result: List<AddVisitResult>
)
