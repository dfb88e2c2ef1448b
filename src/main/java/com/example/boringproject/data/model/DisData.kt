/*
 * Immutable record of one shop's owner, contact, tax, licence, location and visit details. It
 * implements java.io.Serializable, so a whole instance can be put into an Intent or Bundle.
 */
package com.example.boringproject.data.model

import java.io.Serializable

/**
 * Every property except isVisited is a String, so coordinates, pin and the order and visit counts
 * must be parsed before any arithmetic.
 */
data class DisData(
    val add_date: String,
    val add_user: String,
    val address: String,
    val agreement: String,
    val area: String,
    val city: String,
    val dis_id: String,
    val email: String,
    val gst: String,
    val isVisited: Boolean,
    val latitude: String,
    val lic1: String,
    val lic2: String,
    val lic3: String,
    val longitude: String,
    val mobile: String,
    val order_count: String,
    val owner: String,
    val pan: String,
    val picture: String,
    val pin: String,
    val route: String,
    val shop: String,
    val state: String,
    val visit_count: String
):Serializable
