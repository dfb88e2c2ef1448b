/*
 * Success flag plus a list of MonthResult rows that may be null.
 */
package com.example.boringproject.data.model

data class MonthResponse(
    val success: Boolean,
    val result: List<MonthResult>?
)
