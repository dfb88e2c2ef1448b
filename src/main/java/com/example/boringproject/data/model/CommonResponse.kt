package com.example.boringproject.data.model

/**
 * The reply of most writes. area, route and shop are sent only by add_store.php when the shop
 * already exists, so they are null on every other reply.
 */
data class CommonResponse(
    val success: Boolean,
    val message: String,
    val area: String?,
    val route: String?,
    val shop: String?
)
