package com.example.boringproject.data.model

/**
 * retail and wholeSale are totals sent as strings.
 */
data class SalesResult(
    val userName: String,
    val retail: String,
    val wholeSale: String
)
