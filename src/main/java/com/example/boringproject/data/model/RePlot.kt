package com.example.boringproject.data.model

/**
 * One plot of a farmer. title is the plot's water source.
 */
data class RePlot(
    val pm_id: String,
    val pm_name: String,
    val pm_total_acer: String,
    val title: String,
    val userName: String
)
