/*
 * Groups the contact, owner, shop, type and date details tied to one prob_id.
 */
package com.example.boringproject.data.model

import java.io.Serializable

/**
 * Implementing Serializable lets instances be written with Java serialization.
 */
data class ProbData(
    val address: String,
    val email: String,
    val mobile: String,
    val owner: String,
    val prob_id: String,
    val shop: String,
    val type: String,
    val user: String,
    val date: String
) : Serializable
