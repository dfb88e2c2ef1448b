/*
 * Holds one record of seven string fields, with property names used exactly as written and no
 * serialized-name annotations.
 */
package com.example.boringproject.data.model

data class NewResult(
    val allow_amt: String,
    val allow_date: String,
    val allow_name: String,
    val spe_id: String,
    val user_id: String,
    val user_name: String,
    val image:String
)
