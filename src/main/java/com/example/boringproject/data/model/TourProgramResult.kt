package com.example.boringproject.data.model

/**
 * One day of a tour plan. targetCall is the planned call count as text.
 */
data class TourProgramResult(
    val tpId: String,
    val tourDate: String,
    val areaName: String,
    val routeName: String,
    val targetCall: String,
    val userName: String,
    val addedBy: String
)
