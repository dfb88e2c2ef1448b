/*
 * Holds only the expense type list, which may be null; there is no success flag.
 */
package com.example.boringproject.data.model

data class ExpenseTypeResponse(
    val result: List<ExpenseTypeResult>?
)
