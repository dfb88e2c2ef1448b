package com.example.boringproject.ui.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.MonthAttendanceResult

/**
 * Shows one row per attendance record from a list fixed at construction.
 */
class MonthlyAttendanceAdapter(private val mList: List<MonthAttendanceResult>) :
    RecyclerView.Adapter<MonthlyAttendanceAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_monthly_attendance, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ItemsViewModel = mList[position]

        // Each value is shown as received, after its label.
        holder.tvName.text = "Name: "+ItemsViewModel.userName
        holder.tvPresent.text = "Present: "+ItemsViewModel.present
        holder.tvLeave.text = "Leave: "+ItemsViewModel.leave
        holder.tvTotal.text = "Total: "+ItemsViewModel.totalDays

        // absent days are whatever remains after present and leave days
        var x=ItemsViewModel.totalDays.toInt()-(ItemsViewModel.present.toInt()+ItemsViewModel.leave.toInt())
        // Fields are numeric strings. For example, total 30, present 22 and leave 3 give "Absent:
        // 5".
        holder.tvAbsent.text = "Absent: "+ x.toString()
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the text views of one attendance row
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * Views are looked up once per holder and reused each time the row is rebound.
         */
        val tvName: TextView = itemView.findViewById(R.id.txv_name)
        val tvPresent: TextView = itemView.findViewById(R.id.txv_present_days)
        val tvAbsent: TextView = itemView.findViewById(R.id.txv_absent_days)
        val tvLeave: TextView = itemView.findViewById(R.id.txv_leaves)
        val tvTotal: TextView = itemView.findViewById(R.id.txv_total_days)
    }
}
