/*
 * A list uses this callback to report taps and long presses by item position.
 */
package com.example.boringproject.ui.tour_program

interface OnItemClickListener {
    fun onLongClick(position: Int)
    fun onItemClick(position: Int)
}
