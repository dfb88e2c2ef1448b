/*
 * Gson reads one report row, keeping id, name and sum all as strings.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class MarchandiseReportResult(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("sum")
    var sum: String,
)
