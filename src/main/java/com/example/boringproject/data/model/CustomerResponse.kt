/*
 * Wraps a shop list reply: Gson fills result with CustomerResult entries, and the total, visited
 * and unvisited counts arrive as Strings that callers parse before doing arithmetic.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class CustomerResponse (
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("message")
    var message: String,

    @SerializedName("result")
    var result:List<CustomerResult>,

    @SerializedName("route_type")
    var shopType: String,

    @SerializedName("total")
    var totalShops: String,

    @SerializedName("visited")
    var visitedShops: String,

    @SerializedName("unvisited")
    var unvisitedShops: String,
)
