/*
 * Lets a plot row report its tapped plot id to the screen.
 */
package com.example.boringproject.ui.view_plot

interface ViewPlotCallBack {
    fun onItemClick(plotId:String)
}
