package com.example.boringproject.data.model

/**
 * The keys keep the server's spelling, crop_Name and crop_acers included.
 */
data class CropResult(
    val crop_type: String,
    val crop_Name: String,
    val crop_acers: String
)
