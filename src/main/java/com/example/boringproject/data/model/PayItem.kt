/*
 * One item as an id and name pair, both kept as strings.
 */
package com.example.boringproject.data.model

data class PayItem(
    val id: String,
    val name: String
)
