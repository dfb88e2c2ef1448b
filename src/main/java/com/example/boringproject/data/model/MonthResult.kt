/*
 * One month as an id and name pair, both kept as strings.
 */
package com.example.boringproject.data.model

data class MonthResult(
    val monthId: String,
    val monthName: String
)
