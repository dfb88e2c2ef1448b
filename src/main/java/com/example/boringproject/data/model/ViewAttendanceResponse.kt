/*
 * Success flag plus a list of ViewAttendanceResult rows that may be null.
 */
package com.example.boringproject.data.model

data class ViewAttendanceResponse(
    val success: Boolean,
    val result: List<ViewAttendanceResult>?
)
