/*
 * Binds a fixed list of report results to rows of item_march_report, one row per result, showing
 * each result's name and sum with a text label in front.
 */
package com.example.boringproject.ui.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.MarchandiseReportResult

class MarchReportAdapter(private val mList: List<MarchandiseReportResult>): RecyclerView.Adapter<MarchReportAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_march_report, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mList[position]
        // The labels are fixed English prefixes; data.sum is turned into text by the string
        // template whatever its type.
        holder.name.text = "Name: ${data.name}"
        holder.sum.text = "Sum: ${data.sum}"
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up both TextViews once when the row is created, so binding only has to set their text.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val name: TextView = itemView.findViewById(R.id.tv_mr_name)
        val sum: TextView = itemView.findViewById(R.id.tv_mr_sum)

    }

}
