/*
 * Holds one shop record that Gson decodes from a JSON object. Each property is bound to its JSON
 * key through @SerializedName, not through its Kotlin name. Every value arrives as a String,
 * including coordinates, codes and identifiers, so callers parse any numbers themselves.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

data class CustomerDetailsResult (
    @SerializedName("shop_id")
    var shopId:String,

    @SerializedName("shop_name")
    var ownerName:String,

    @SerializedName("shop_shop_name")
    var shopName:String,

    @SerializedName("shop_mobile")
    var shopMobile:String,

    @SerializedName("shop_city")
    var shopCity:String,

    @SerializedName("shop_zip")
    var shopZip:String,

    @SerializedName("shop_state")
    var shopState:String,

    @SerializedName("shop_email")
    var shopEmail:String,

    @SerializedName("shop_address")
    var shopAddress:String,

    @SerializedName("shop_pan_no")
    var shopPanNo:String,

    @SerializedName("shop_gst_no")
    var shopGstNo:String,

    @SerializedName("shop_lat")
    var shopLat:String,

    @SerializedName("shop_lng")
    var shopLng:String,

    @SerializedName("shop_img_src")
    var shopImgSrc:String,

    @SerializedName("shop_food_lic")
    var shopFoodLic:String,

    @SerializedName("shop_dist_id")
    var shopDistId:String,

    @SerializedName("shop_area_code")
    var shopAreaCode:String,

    @SerializedName("shop_route_code")
    var shopRouteCode:String,

    @SerializedName("shop_area")
    var shopArea:String,

    @SerializedName("shop_route")
    var shopRoute:String,

    )
