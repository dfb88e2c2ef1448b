/*
 * Holds one customer record read from JSON by Gson, with every field except the visited flag kept
 * as text, including coordinates, counts and the target.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each JSON key to the property of the same name unless a SerializedName gives
 * another key, so visit_count and order_count fill visitCount and orderCount. Only those two are
 * var, so they alone can change after parsing.
 */
data class FarmerItem(
    val custAddress: String,
    val custAreaCode: String,
    val custCity: String,
    val custDealer_bank_details: String,
    val custDealer_is_form_fillup: String,
    val custDealer_is_security_check: String,
    val custDealer_key_person: String,
    val custDistrict: String,
    val custEmail: String,
    val custFarmer_main_crop: String,
    val custFarmer_notes: String,
    val custFarmer_organic_fertilizer: String,
    val custFarmer_other_crop: String,
    val custFarmer_other_info: String,
    val custFarmer_total_Farm: String,
    val custFarmer_water_supply: String,
    val custGstno: String,
    val custId: String,
    val custMobNo: String,
    val custMobNoSecond: String,
    val custName: String,
    val custPanno: String,
    val custPin: String,
    val custRouteCode: String,
    val custShopName: String,
    val custState: String  ,
    val custVillage: String ,
    val isDealer:String,
    val lat: String,
    val longi: String,
    val target: String,
    @SerializedName("visit_count")
    var visitCount: String,
    @SerializedName("order_count")
    var orderCount: String,
    @SerializedName("isVisited")
    val isVisited: Boolean)
