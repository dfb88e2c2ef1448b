/*
 * Success flag plus a list of TourResult rows that may be null.
 */
package com.example.boringproject.data.model

data class TourResponse(
    val success: Boolean,
    val result: List<TourResult>?
)
