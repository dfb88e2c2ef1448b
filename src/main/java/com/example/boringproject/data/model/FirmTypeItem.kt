/*
 * One firm type: an id and the firm text, both strings.
 */
package com.example.boringproject.data.model

data class FirmTypeItem(
    val id: String,
    val firm: String
)
