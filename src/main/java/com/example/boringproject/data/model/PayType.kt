/*
 * Gson fills this reply with a message, a success flag and a list of PayItem entries.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class PayType(
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: List<PayItem>,
    @SerializedName("success")
    val success: Boolean
)
