/*
 * Success flag, message and a SoItem list that is declared non-null.
 */
package com.example.boringproject.data.model

data class SoResponse(
    val success: Boolean,
    val message: String,
    val result: List<SoItem>
)
