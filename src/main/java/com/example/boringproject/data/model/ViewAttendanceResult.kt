/*
 * Holds one attendance record as Gson reads it from JSON, mapping snake_case keys onto Kotlin
 * properties.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every value is typed as String, including coordinates, the active flag and daily_km, so callers
 * must parse numbers and flags themselves; start and end fields mirror each other.
 */
data class ViewAttendanceResult(
    @SerializedName("id")
    var id : String,
    @SerializedName("user_name")
    var userName : String,
    @SerializedName("status")
    var status : String,
    @SerializedName("start_time")
    var startTime : String,
    @SerializedName("end_time")
    var endTime : String,
    @SerializedName("start_address")
    var startAddress : String,
    @SerializedName("end_address")
    var endAddress : String,
    @SerializedName("start_lat")
    var startLat : String,
    @SerializedName("end_lat")
    var endLat : String,
    @SerializedName("start_lng")
    var startLng : String,
    @SerializedName("end_lng")
    var endLng : String,
    @SerializedName("date")
    var date : String,
    @SerializedName("is_user_active")
    var isUserActive : String,
    @SerializedName("user_id")
    var userId : String,
    @SerializedName("daily_km")
    var daily_km : String
)
