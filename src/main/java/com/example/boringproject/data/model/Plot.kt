/*
 * Pairs a plot_id with a plot_name, both held as Strings.
 */
package com.example.boringproject.data.model

data class Plot(
    val plot_id: String,
    val plot_name: String
)
