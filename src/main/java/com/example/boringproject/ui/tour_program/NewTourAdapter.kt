/*
 * Supplies RecyclerView rows for a list of customer results, inflating layout_customer for each
 * row, with the item count equal to the list size.
 */
package com.example.boringproject.ui.tour_program

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.CustomerResult

class NewTourAdapter(private val mList: List<CustomerResult>) : RecyclerView.Adapter<NewTourAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_customer, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The holder keeps no view references, only the inflated row.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView)
}
