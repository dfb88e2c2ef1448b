/*
 * Envelope for a distributor lookup: a success flag, a message and the result list, keyed through
 * SerializedName.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class ViewDistributorResponse (
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: List<ViewDistributorResult>

)
