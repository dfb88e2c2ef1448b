package com.example.boringproject.data.model

/**
 * file is the full URL of the brochure.
 */
data class Brochure(
    val note: String,
    val file: String
)
