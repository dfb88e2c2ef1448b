package com.example.boringproject.data.model

/**
 * The three allowances fa, da and oa stay strings, as sent.
 */
data class MyExpenseItem(
    val date: String,
    val fa: String,
    val da: String,
    val oa: String
)
