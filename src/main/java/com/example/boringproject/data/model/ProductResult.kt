/*
 * Maps the product_id and product_name JSON keys onto camel-case Kotlin properties.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class ProductResult(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_name")
    val productName: String
)
