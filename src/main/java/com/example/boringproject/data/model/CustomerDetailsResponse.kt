package com.example.boringproject.data.model

/**
 * Only result[0] is shown; result is null when the key is absent.
 */
data class CustomerDetailsResponse(
    val success: Boolean,
    val message: String,
    val result: List<CustomerDetailsResult>?
)
