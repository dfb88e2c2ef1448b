/*
 * One distributor as an id and name pair, both kept as strings.
 */
package com.example.boringproject.data.model

data class DistriResult(
    val distributorId: String,
    val distributorName: String
)
