/*
 * Adapts a fixed list of leave records to RecyclerView rows, each inflated from the item_leave
 * layout. The holder looks up the five text views once per row view. Binding writes the leave's
 * name, reason, day count and date range into them with label prefixes. The list is read only
 * through position lookups and its size, so the rows match the list given to the constructor.
 */
package com.example.boringproject.ui.leave

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.LeaveResult

class RejectedLeaveAdapter(
    private val mList: List<LeaveResult>
    ) : RecyclerView.Adapter<RejectedLeaveAdapter.ViewHolder>() {

    /**
     * Each view is found once when the row view is created, so a recycled row is rebound through
     * these stored references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name: TextView = itemView.findViewById(R.id.tv_leave_name)
        val reason: TextView = itemView.findViewById(R.id.tv_leave_reason)
        val day: TextView = itemView.findViewById(R.id.tv_leave_days)
        val fromDate: TextView = itemView.findViewById(R.id.tv_from_date)
        val toDate: TextView = itemView.findViewById(R.id.tv_to_date)
    }

    // create new views
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RejectedLeaveAdapter.ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_leave, parent, false)
        return ViewHolder(view)
    }

    // fill the row's text views from the leave at this position
    override fun onBindViewHolder(holder: RejectedLeaveAdapter.ViewHolder, position: Int) {
        // RecyclerView only binds positions from 0 to getItemCount() minus one, so this lookup
        // stays within mList.
        val ItemsViewModel = mList[position]

        holder.name.text = "Name: ${ItemsViewModel.name}"
        holder.reason.text = "Reason: ${ItemsViewModel.reason}"
        holder.day.text = "Days: ${ItemsViewModel.noOfDays}"
        holder.fromDate.text = "From Date: ${ItemsViewModel.fromDate}"
        holder.toDate.text = "To Date: ${ItemsViewModel.toDate}"


    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
