/*
 * One visit record from JSON, carrying visit and next dates, coordinates, address, image, shop and
 * customer details.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Coordinates arrive as strings and must be parsed; isOrder is a Boolean but isDealer stays a
 * string, and the separate keys cust_name and custName feed ownerName and custName.
 */
data class VisitResult(
    @SerializedName("visit_id") val visitId: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("shop_name") val shopName: String,
    @SerializedName("visit_date") val visitDate: String,
    @SerializedName("next_date") val nextDate: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("lng") val lng: String,
    @SerializedName("address") val address: String,
    @SerializedName("isOrder") val isOrder: Boolean,
    @SerializedName("cust_lat") val custLat: String,
    @SerializedName("cust_lng") val custLng: String,
    @SerializedName("image") val image: String,
    @SerializedName("cust_name" ) var ownerName: String,
    @SerializedName("phone_number" ) var phoneNumber: String,
    @SerializedName("custName") val custName: String,
    @SerializedName("isDealer") val isDealer: String
)
