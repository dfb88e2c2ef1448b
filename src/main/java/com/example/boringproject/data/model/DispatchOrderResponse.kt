/*
 * Gson-mapped reply envelope holding a success flag, a message and the list of DispatchOrderResult
 * rows.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class DispatchOrderResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: List<DispatchOrderResult>
)
