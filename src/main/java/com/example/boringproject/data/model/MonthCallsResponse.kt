/*
 * Success flag plus a list of MonthCallsResult rows that may be null.
 */
package com.example.boringproject.data.model

data class MonthCallsResponse(
    val success: Boolean,
    val result: List<MonthCallsResult>?
)
