/*
 * Describes one payment record; every field, including amount, date and status, is held as a
 * String.
 */
package com.example.boringproject.data.model

data class Payments(
    val pay_amount: String,
    val pay_date: String,
    val pay_id: String,
    val pay_image: String,
    val pay_note: String,
    val pay_owner: String,
    val pay_shop: String,
    val pay_type: String,
    val pay_status: String
)
