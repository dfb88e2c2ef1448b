package com.example.boringproject.data.model

/**
 * The logged-in user. userLevel is a numeric string: "2" sales head, "3" ASM, "4" SO, "5" FA.
 */
data class LoginResult(
    val userId: String,
    val userLevel: String,
    val userName: String
)
