/*
 * Holds a response's message, success flag and list of Payments records.
 */
package com.example.boringproject.data.model

data class PaymentRespond(
    val message: String,
    val result: List<Payments>,
    val success: Boolean
)
