/*
 * Gson parses an attendance reply into a success flag, a message and a list of per-user rows.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class MonthAttendanceResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: List<MonthAttendanceResult>,
)
