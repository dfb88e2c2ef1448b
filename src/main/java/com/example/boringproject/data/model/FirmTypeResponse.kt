/*
 * Success flag plus a list of FirmTypeItem rows that may be null.
 */
package com.example.boringproject.data.model

data class FirmTypeResponse(
    val success: Boolean,
    val result: List<FirmTypeItem>?
)
