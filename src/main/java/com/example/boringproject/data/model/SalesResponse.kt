/*
 * Success flag plus a list of SalesResult rows that may be null.
 */
package com.example.boringproject.data.model

data class SalesResponse(
    val success: Boolean,
    val result: List<SalesResult>?
)
