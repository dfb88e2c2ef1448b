package com.example.boringproject.data.model

/**
 * No field of this reply is read; only the envelope is declared.
 */
data class ExpenseResponse(
    val success: Boolean,
    val message: String
)
