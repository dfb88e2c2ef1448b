/*
 * One row of a stock listing, with snake_case JSON keys mapped onto camelCase properties.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string, quantity and date included, so callers must null-check and
 * parse them.
 */
data class ViewStockResult(
    @SerializedName("id") var id: String?,
    @SerializedName("product_name") var productName: String?,
    @SerializedName("distributor_name") var distributorName: String?,
    @SerializedName("added_by") var addedBy: String?,
    @SerializedName("date") var date: String?,
    @SerializedName("quantity") var quantity: String?
)
