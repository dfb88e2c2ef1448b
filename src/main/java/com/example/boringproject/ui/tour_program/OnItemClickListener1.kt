/*
 * This callback has the same shape, reporting row taps and long presses by adapter position.
 */
package com.example.boringproject.ui.tour_program

interface OnItemClickListener1 {
    fun onLongClick(position: Int)
    fun onItemClick(position: Int)
}
