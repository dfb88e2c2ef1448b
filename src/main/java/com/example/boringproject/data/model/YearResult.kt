/*
 * One year as an id and name pair, both kept as strings.
 */
package com.example.boringproject.data.model

data class YearResult(
    val yearId: String,
    val yearName: String
)
