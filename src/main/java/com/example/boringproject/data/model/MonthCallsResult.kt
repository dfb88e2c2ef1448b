package com.example.boringproject.data.model

/**
 * Every count arrives as a string.
 */
data class MonthCallsResult(
    val userName: String,
    val totalCalls: String,
    val productCalls: String,
    val newCalls: String,
    val visitCalls: String
)
