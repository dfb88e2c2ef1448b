/*
 * Holds one order as Gson maps it from JSON, renaming short keys to readable properties.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Coordinates arrive as strings under the lat and long keys, and the cust_name key is stored in
 * ownerName.
 */
data class OrderResult(
    @SerializedName("id")
    var id: String,
    @SerializedName("shop_name")
    var shopName: String,
    @SerializedName("order_id")
    var orderId: String,
    @SerializedName("lat")
    var lat: String,
    @SerializedName("long")
    var long: String,
    @SerializedName("user_name")
    var userName: String,
    @SerializedName("order_date")
    var orderDate: String,
    @SerializedName("cust_name")
    var ownerName: String,
    @SerializedName("phone_number")
    var phoneNumber: String
)
