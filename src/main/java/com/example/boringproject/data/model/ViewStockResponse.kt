/*
 * Wraps a success flag, message and ViewStockResult list; the properties are mutable after
 * parsing.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class ViewStockResponse(
    @SerializedName("success") var success: Boolean,
    @SerializedName("message") var message: String,
    @SerializedName("result") var result: List<ViewStockResult>
)
