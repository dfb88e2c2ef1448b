/*
 * Pairs a success flag and message with VisitResult rows; all fields are read-only.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class VisitResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: List<VisitResult>
)
