/*
 * One distributor entry from ViewDistributorResponse's result list, with shop, contact, address,
 * image source and so_name.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any of them.
 */
data class ViewDistributorResult(
    @SerializedName("dist_id")
    var distId : String?,
    @SerializedName("dist_name")
    var distName : String?,
    @SerializedName("shop_name")
    var shopName : String?,
    @SerializedName("mobile")
    var mobile : String?,
    @SerializedName("address")
    var address : String?,
    @SerializedName("img_src")
    var imgSrc : String?,
    @SerializedName("so_name")
    var soName : String?,
)
