/*
 * Distributor list reply with visit counts; without SerializedName, JSON keys must equal property
 * names.
 */
package com.example.boringproject.data.model

data class ViewDistributorResp(
    val disData: List<DisData>,
    val message: String,
    val route_type: String,
    val success: Boolean,
    val total: Int,
    val unvisited: Int,
    val visited: Int
)
