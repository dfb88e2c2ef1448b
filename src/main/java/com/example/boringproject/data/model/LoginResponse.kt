package com.example.boringproject.data.model

/**
 * Only result[0] is used: it is the logged-in user, which SharedPrefManager.saveLoginDetails stores.
 */
data class LoginResponse(
    val success: Boolean,
    val message: String,
    val result: List<LoginResult>
)
