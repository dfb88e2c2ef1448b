/*
 * One row per user name, holding the present, leave and total_days values, which Gson reads as
 * strings.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class MonthAttendanceResult(
    @SerializedName("id")
    var id: String,
    @SerializedName("user_name")
    var userName: String,
    @SerializedName("present")
    var present: String,
    @SerializedName("leave")
    var leave: String,
    @SerializedName("total_days")
    var totalDays: String
)
