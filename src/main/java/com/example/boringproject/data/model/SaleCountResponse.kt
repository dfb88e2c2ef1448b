package com.example.boringproject.data.model

/**
 * Has no success flag. status is "in" after day in, "out" after day out, and anything else when
 * attendance is not marked today.
 */
data class SaleCountResponse(
    val status: String
)
