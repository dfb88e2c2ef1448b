package com.example.boringproject.data.model

/**
 * Also built by hand from the offline customer tables, so customerId may hold any id text.
 */
data class AddVisitResult(
    val customerId: String,
    val customerName: String
)
