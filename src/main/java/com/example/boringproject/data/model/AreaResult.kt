/*
 * One area as an id and name pair, both kept as strings.
 */
package com.example.boringproject.data.model

data class AreaResult(
    val areaId: String,
    val areaName: String
)
