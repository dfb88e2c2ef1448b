/*
 * Gson parses this reply into a success flag, a message and a list of result entries.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class MarchandisingResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: List<MarchandisingResult>,
)
