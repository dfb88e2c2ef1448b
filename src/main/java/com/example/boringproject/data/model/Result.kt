package com.example.boringproject.data.model

/**
 * The last stored location of a user. lat and lng are decimal strings; gps and bat are shown as sent.
 */
data class Result(
    val lat: String,
    val lng: String,
    val gps: String,
    val bat: String,
    val time: String
)
