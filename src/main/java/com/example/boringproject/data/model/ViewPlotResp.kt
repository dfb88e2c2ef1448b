/*
 * Holds a reply of message, success flag and RePlot list, matched to JSON keys by property name.
 */
package com.example.boringproject.data.model

data class ViewPlotResp(
    val message: String,
val result: List<RePlot>,
val success: Boolean
)
