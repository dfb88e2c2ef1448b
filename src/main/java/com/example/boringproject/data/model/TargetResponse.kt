/*
 * Success flag plus a list of TargetResult rows that may be null.
 */
package com.example.boringproject.data.model

data class TargetResponse(
    val success: Boolean,
    val result: List<TargetResult>?
)
