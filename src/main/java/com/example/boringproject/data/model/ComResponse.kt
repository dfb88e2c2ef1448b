package com.example.boringproject.data.model

/**
 * The same success and message envelope as CommonResponse, without the shop fields.
 */
data class ComResponse(
    val success: Boolean,
    val message: String
)
