/*
 * One user as an id and name pair, both kept as strings.
 */
package com.example.boringproject.data.model

data class SoItem(
    val userId: String,
    val userName: String
)
