/*
 * One entry of Crop's list: a crop id and name, both strings.
 */
package com.example.boringproject.data.model

data class CropItem(
    val cropId: String,
    val cropName: String
)
