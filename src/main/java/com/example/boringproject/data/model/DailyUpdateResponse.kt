/*
 * Models one JSON reply read by Gson that carries a success flag, a message and several record
 * lists together.
 */
package com.example.boringproject.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each list has its own result_ key, so customers arrive under result_cust as CustomerResult
 * items; properties are val, so a parsed reply stays read-only.
 */
data class DailyUpdateResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("result_area") val areaResult: List<AreaResult>,
    @SerializedName("result_route") val routeResult: List<RouteResult>,
    @SerializedName("result_state") val stateResult: List<StateResult>,
    @SerializedName("result_user") val userResult: List<UserListResult>,
    @SerializedName("result_dist") val distResult: List<DistriResult>,
    @SerializedName("result_cust") val shopResult: List<CustomerResult>,
    @SerializedName("result_product") val productResult: List<ProductResult>
)
