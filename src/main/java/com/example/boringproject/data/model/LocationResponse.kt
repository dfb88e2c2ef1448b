package com.example.boringproject.data.model

/**
 * Only result[0], the latest fix, is shown.
 */
data class LocationResponse(
    val success: Boolean,
    val result: List<Result>
)
