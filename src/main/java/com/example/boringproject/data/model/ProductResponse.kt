/*
 * Wraps a product list with success and message, naming each JSON key through @SerializedName.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: List<ProductResult>
)
