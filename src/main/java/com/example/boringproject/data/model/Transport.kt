package com.example.boringproject.data.model

/**
 * No field of this reply is read; only the envelope is declared.
 */
data class Transport(
    val success: Boolean,
    val message: String
)
