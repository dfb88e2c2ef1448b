package com.example.boringproject.data.model

/**
 * Leave actions answer with the list as it stands after the action.
 */
data class LeaveResponse(
    val success: Boolean,
    val message: String,
    val result: List<LeaveResult>?
)
