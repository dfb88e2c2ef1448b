package com.example.boringproject.ui.add_farmer

/**
 * An id and display name pair for the fixed spinner lists; the spinners show the names.
 */
data class water(
    val id: String,
    val name: String
)
