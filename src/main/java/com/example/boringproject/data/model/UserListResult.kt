package com.example.boringproject.data.model

/**
 * type is the user's role as the server names it.
 */
data class UserListResult(
    val userId: String,
    val userName: String,
    val type: String
)
