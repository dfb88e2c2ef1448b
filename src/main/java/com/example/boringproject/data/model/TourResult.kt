package com.example.boringproject.data.model

/**
 * One monthly tour plan; tpId and monthId are sent back to open its days.
 */
data class TourResult(
    val tpId: String,
    val monthId: String,
    val userName: String,
    val month: String
)
