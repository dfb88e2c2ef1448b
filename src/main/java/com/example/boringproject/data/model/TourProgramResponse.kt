package com.example.boringproject.data.model

/**
 * Update and delete answer with the plan's remaining days.
 */
data class TourProgramResponse(
    val success: Boolean,
    val message: String,
    val result: List<TourProgramResult>?
)
