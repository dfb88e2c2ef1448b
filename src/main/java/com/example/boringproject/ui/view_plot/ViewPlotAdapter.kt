/*
 * Binds each plot to a row showing its name and a subtitle of acreage, water source and user.
 * Tapping a row passes its pm_id to the callback.
 */
package com.example.boringproject.ui.view_plot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.RePlot

/**
 * Keeps the list it was given; the activity replaces the whole adapter instead of updating this
 * one.
 */
class ViewPlotAdapter(private val plotList:List<RePlot>,private val viewCallBack: ViewPlotCallBack):RecyclerView.Adapter<ViewPlotAdapter.ViewHolder>() {
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val txtTitle:TextView = itemView.findViewById(R.id.txt_title)
        val txtSubTitle:TextView = itemView.findViewById(R.id.txt_sub_title)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_plot,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return plotList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = plotList[position]
        holder.txtTitle.text = "Name: ${item.pm_name}"

        // The title field is shown as the water source, and each line after the first begins with
        // a space.
        val d = "Total Acer: ${item.pm_total_acer}\n Water Source: ${item.title}\n by user: ${item.userName}"
        holder.txtSubTitle.text = d

        // The listener is set again on every bind, so a recycled row reports the plot currently at
        // its position.
        holder.itemView.setOnClickListener { viewCallBack.onItemClick(item.pm_id) }
    }
}
