package com.example.boringproject.data.model

/**
 * Quantities and rate arrive as strings. orderDet is the cart line's id, sent back to remove it.
 */
data class CartResult(
    val productName: String,
    val orderQty: String,
    val orderWeight: String,
    val prodRate: String,
    val orderDet: String
)
