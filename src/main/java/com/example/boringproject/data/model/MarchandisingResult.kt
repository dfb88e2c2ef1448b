/*
 * Pairs an id with a name, read from the mer_id and mer_name keys.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class MarchandisingResult(
    @SerializedName("mer_id")
    var merId: String,
    @SerializedName("mer_name")
    var merName: String,
)
