/*
 * Gson parses a report reply into a success flag, a message and a list of rows.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class MarchandiseReportResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: List<MarchandiseReportResult>,
)
