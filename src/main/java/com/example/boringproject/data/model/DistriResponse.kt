/*
 * Gson envelope pairing a success flag and message with a list of DistriResult rows.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class DistriResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: List<DistriResult>
)
