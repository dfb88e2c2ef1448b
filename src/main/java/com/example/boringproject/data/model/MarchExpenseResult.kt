/*
 * Gson fills one expense record from JSON, binding each property to the key named in its
 * annotation.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Quantity and price arrive as text, so they need parsing before any arithmetic.
 */
data class MarchExpenseResult(
    @SerializedName("id")
    var id: String,
    @SerializedName("shop_name")
    var shopName: String,
    @SerializedName("march_name")
    var marchName: String,
    @SerializedName("quantity")
    var quantity: String,
    @SerializedName("price")
    var price: String,
    @SerializedName("added_by")
    var addedBy: String,
)
