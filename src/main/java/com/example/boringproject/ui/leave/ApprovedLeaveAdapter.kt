/*
 * Shows a fixed list of leave records in a RecyclerView, one item_leave row per record.
 * RecyclerView calls onCreateViewHolder to inflate a row and look up its five text views once,
 * then onBindViewHolder to fill those cached views for a given position, and getItemCount limits
 * the positions it asks for.
 */
package com.example.boringproject.ui.leave

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.LeaveResult

class ApprovedLeaveAdapter(private val mList: List<LeaveResult>) :
    RecyclerView.Adapter<ApprovedLeaveAdapter.ViewHolder>() {

    /**
     * Keeps the row's text views so each later binding reuses them instead of searching the view
     * tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_leave_name)
        val reason: TextView = itemView.findViewById(R.id.tv_leave_reason)
        val day: TextView = itemView.findViewById(R.id.tv_leave_days)
        val fromDate: TextView = itemView.findViewById(R.id.tv_from_date)
        val toDate: TextView = itemView.findViewById(R.id.tv_to_date)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApprovedLeaveAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the layout's params apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_leave, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ApprovedLeaveAdapter.ViewHolder, position: Int) {
        val itemList = mList[position]

        holder.name.text = "Name: " + itemList.name
        holder.reason.text = "Reason: " + itemList.reason
        // Each label is prefixed text, so a noOfDays of 3 shows as "Days: 3".
        holder.day.text = "Days: " + itemList.noOfDays
        holder.fromDate.text = "From Date: " + itemList.fromDate
        holder.toDate.text = "To Date: " + itemList.toDate

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
