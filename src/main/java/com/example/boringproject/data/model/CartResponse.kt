package com.example.boringproject.data.model

/**
 * Every cart call answers with the cart as it is after the call, so result may be empty or null.
 */
data class CartResponse(
    val success: Boolean,
    val message: String,
    val result: List<CartResult>?
)
