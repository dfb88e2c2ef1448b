package com.example.boringproject.data.model

/**
 * Gson can leave result null when the key is absent.
 */
data class BitResponse(
    val success: Boolean,
    val message: String,
    val result: List<BitResult>?
)
