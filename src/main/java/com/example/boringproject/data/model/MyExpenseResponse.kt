/*
 * Success flag plus a list of MyExpenseItem rows that may be null.
 */
package com.example.boringproject.data.model

data class MyExpenseResponse(
    val success: Boolean,
    val result: List<MyExpenseItem>?
)
