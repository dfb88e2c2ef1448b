/*
 * Maps one JSON entry with w_id, w_name and is_active keys; the active flag stays a string.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class WaterItem(
    @SerializedName("w_id") val wId: String,
    @SerializedName("w_name") val wName: String,
    @SerializedName("is_active") val isActive: String,
)
