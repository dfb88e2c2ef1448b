package com.example.boringproject.data.model

/**
 * Crops come under "list" and water sources under "waterList"; either may be null.
 */
data class Crop(
    val success: Boolean,
    val message: String,
    val list: List<CropItem>?,
    val waterList: List<WaterItem>?
)
