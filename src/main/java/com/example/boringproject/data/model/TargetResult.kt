package com.example.boringproject.data.model

/**
 * All fields are shown as sent, so they stay strings.
 */
data class TargetResult(
    val target: String,
    val month: String,
    val year: String,
    val quarter: String,
    val userName: String
)
