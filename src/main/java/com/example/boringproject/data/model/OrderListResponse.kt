/*
 * Gson fills this reply envelope with a success flag, a message and a list of order line items.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: List<OrderListResult>
)
