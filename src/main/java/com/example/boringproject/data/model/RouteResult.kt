/*
 * A route id and name, plus an area id, all kept as strings.
 */
package com.example.boringproject.data.model

data class RouteResult(
    val routeId: String,
    val routeName: String,
    val areaId: String
)
