/*
 * One state as an id and name; ExpenseTypeResult uses the same two keys.
 */
package com.example.boringproject.data.model

data class StateResult(
    val stateId: String,
    val stateName: String
)
