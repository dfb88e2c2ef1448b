package com.example.boringproject.data.model

/**
 * Both the farmer list and the one-customer edit_store.php reply. visited and unvisited are counts
 * sent as text.
 */
data class Farmer(
    val success: Boolean,
    val visited: String,
    val unvisited: String,
    val result: List<FarmerItem>?
)
