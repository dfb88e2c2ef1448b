/*
 * Gson maps one order line item from short JSON keys such as prodname and orddet to readable
 * property names.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Quantity and weight are kept as strings, not numbers.
 */
data class OrderListResult(
    @SerializedName("prodname")
    var productName: String,
    @SerializedName("qty")
    var quantity: String,
    @SerializedName("prodid")
    var productId: String,
    @SerializedName("orddet")
    var orderDet: String,
    @SerializedName("weight")
    var weight: String
)
