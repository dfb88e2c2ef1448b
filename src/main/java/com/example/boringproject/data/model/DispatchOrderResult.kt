/*
 * One dispatched order line as Gson reads it from JSON; each @SerializedName maps a snake_case key
 * onto a camelCase property.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both dates and orderQuantity are kept as the raw Strings that were sent.
 */
data class DispatchOrderResult(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("order_date") val orderDate: String,
    @SerializedName("dispatch_date") val dispatchDate: String,
    @SerializedName("dist_shop_name") val distShopName: String,
    @SerializedName("shop_name") val shopName: String,
    @SerializedName("product_name") val productName: String,
    @SerializedName("order_quantity") val orderQuantity: String
)
