/*
 * Holds one crop line of a plot, with every field, acreage included, kept as a string.
 */
package com.example.boringproject.ui.addPlot

data class PlotCrop(
    val cropTypeId: String,
    val cropTypeName: String,
    val cropId: String,
    val cropName: String,
    val cropAcers: String
)
