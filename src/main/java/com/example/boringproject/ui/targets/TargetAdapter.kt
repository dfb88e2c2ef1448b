/*
 * Shows a fixed list of TargetResult as item_target rows, each field in its own labelled text
 * view. The list is passed in once at construction, so new data needs a new adapter instance.
 */
package com.example.boringproject.ui.targets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.TargetResult

class TargetAdapter(private val mList: List<TargetResult>) : RecyclerView.Adapter<TargetAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_target, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        // Each value is placed after its label as it stands; for example, a month of 4 shows as
        // "Month: 4".
        holder.target.text = "Target: ${model.target.toString()}"
        holder.month.text = "Month: ${model.month}"
        holder.year.text = "Year: ${model.year}"
        holder.quarter.text = "Quarter: ${model.quarter}"
        holder.targetName.text = "Name: ${model.userName}"
    }
    override fun getItemCount(): Int {
        return mList.size
    }
    /**
     * The five views are looked up once for each holder and then reused on every bind. The
     * item_target layout must contain all five ids, or the lookups fail when the holder is
     * created.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val target: TextView = itemView.findViewById(R.id.txt_target)
        val month: TextView = itemView.findViewById(R.id.txt_month)
        val year: TextView = itemView.findViewById(R.id.txt_year)
        val quarter: TextView = itemView.findViewById(R.id.txt_quarter)
        val targetName: TextView = itemView.findViewById(R.id.txt_target_name)
    }
}
