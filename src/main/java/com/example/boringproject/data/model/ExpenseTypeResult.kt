package com.example.boringproject.data.model

/**
 * The type's id and name arrive under the keys stateId and stateName.
 */
data class ExpenseTypeResult(
    val stateId: String,
    val stateName: String
)
