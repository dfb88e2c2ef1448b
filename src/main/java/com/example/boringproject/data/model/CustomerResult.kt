/*
 * Holds one customer or shop record as Gson reads it from JSON, with each property bound to its
 * JSON key by SerializedName.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude stay strings, so any map or distance use must parse them first; every
 * property is var, so a record such as its isVisited flag can change in place.
 */
data class CustomerResult(
    @SerializedName("customer_id") var customerId: String,
    @SerializedName("customer_name") var customerName: String,
    @SerializedName("customer_shop_name") var shopName: String,
    @SerializedName("customer_contact") var contact: String,
    @SerializedName("customer_address") var address: String,
    @SerializedName("customer_city") var city: String,
    @SerializedName("lat") var latitude: String,
    @SerializedName("lng") var longitude: String,
    @SerializedName("area_id") var areaId: String,
    @SerializedName("route_id") var routeId: String,
    @SerializedName("isVisited") var isVisited: Boolean,
    @SerializedName("customer_image") var shopImage: String
)
