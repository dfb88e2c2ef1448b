/*
 * Success flag plus a list of MarchExpenseResult rows that may be null.
 */
package com.example.boringproject.data.model

data class MarchExpenseResponse(
    val success: Boolean,
    val result: List<MarchExpenseResult>?
)
