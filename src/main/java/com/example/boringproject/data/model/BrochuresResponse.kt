package com.example.boringproject.data.model

/**
 * The list sits under "brochures", not "result", and may be null.
 */
data class BrochuresResponse(
    val success: Boolean,
    val brochures: List<Brochure>?
)
