/*
 * Success flag plus a list of YearResult rows that may be null.
 */
package com.example.boringproject.data.model

data class YearResponse(
    val success: Boolean,
    val result: List<YearResult>?
)
