/*
 * Success flag, message and a list of CropResult rows that may be null.
 */
package com.example.boringproject.data.model

data class GetCropsResp(
    val success: Boolean,
    val message: String,
    val result: List<CropResult>?
)
