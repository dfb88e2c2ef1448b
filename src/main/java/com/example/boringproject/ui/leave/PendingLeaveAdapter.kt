/*
 * Shows pending leave requests in a RecyclerView and lets the user approve or reject each one
 * through a confirm dialog. onCreateViewHolder inflates item_leave rows whose views ViewHolder
 * caches, and onBindViewHolder fills them from the LeaveResult at that position. The user id and
 * level stored in SharedPrefManager decide whether the action buttons show and are sent with each
 * action. A confirmed choice goes to PendingLeaveViewModel.actionLeaves, and the adapter itself
 * never changes mList afterward.
 */
package com.example.boringproject.ui.leave

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.LeaveResult
import com.example.boringproject.utils.SharedPrefManager

class PendingLeaveAdapter(
    private val mList: List<LeaveResult>,
    private val viewModel: PendingLeaveViewModel
) : RecyclerView.Adapter<PendingLeaveAdapter.ViewHolder>() {

    /**
     * Each view is looked up once when the row is inflated, so rebinding a recycled row skips the
     * findViewById calls.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val name: TextView = itemView.findViewById(R.id.tv_leave_name)
        val reason: TextView = itemView.findViewById(R.id.tv_leave_reason)
        val day: TextView = itemView.findViewById(R.id.tv_leave_days)
        val fromDate: TextView = itemView.findViewById(R.id.tv_from_date)
        val toDate: TextView = itemView.findViewById(R.id.tv_to_date)
        val linearAction: LinearLayout = itemView.findViewById(R.id.linear_btn)
        val btnReject: Button = itemView.findViewById(R.id.btn_reject)
        val btnApprove: Button = itemView.findViewById(R.id.btn_approve)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params but leaves adding
        // it to RecyclerView.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_leave, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click lambdas below capture this item, so a dialog always acts on the row as it was
        // bound; a rebind replaces both listeners.
        val Model = mList[position]
        holder.name.text = "Name: ${Model.name}"
        holder.reason.text = "Reason: ${Model.reason}"
        holder.day.text = "Days: ${Model.noOfDays}"
        holder.fromDate.text = "From Date: ${Model.fromDate}"
        holder.toDate.text = "To Date: ${Model.toDate}"

        // Both values are read again on every bind; a null userLevel is passed on as "".
        val userid = SharedPrefManager.getInstance(holder.itemView.context).userId
        val userType = SharedPrefManager.getInstance(holder.itemView.context).userLevel ?:""

        // Approve/reject actions are shown only for leaves of other users
        if(userid != Model.leave_user_id) {
            // A row shows its buttons when the stored user id differs from leave_user_id, and
            // hides them when the two ids match.
            holder.linearAction.visibility = View.VISIBLE
        } else {
            holder.linearAction.visibility = View.GONE
        }

        // Only "Yes" calls actionLeaves, with "approve" and this row's alsId; "No" just closes the
        // dialog.
        holder.btnApprove.setOnClickListener {
            val builder = AlertDialog.Builder(holder.itemView.context)
            with(builder) {
                setTitle("Approve Leave")
                setMessage("Approve this leave")
                setPositiveButton("Yes") { popup, _ ->
                    viewModel.actionLeaves(userid ?: "1", "approve", Model.alsId, userType)
                    popup.dismiss()
                }
                setNegativeButton("No") { popup, _ ->
                    popup.dismiss()
                }
            }
            val popupDialog = builder.create()
            popupDialog.show()
        }
        // Works the same way as approve but sends "reject".
        holder.btnReject.setOnClickListener {
            val builder = AlertDialog.Builder(holder.itemView.context)
            with(builder) {
                setTitle("Reject Leave")
                setMessage("Reject this leave")
                setPositiveButton("Yes") { popup, _ ->
                    viewModel.actionLeaves(userid ?: "1", "reject", Model.alsId,userType)
                    popup.dismiss()
                }
                setNegativeButton("No") { popup, _ ->
                    popup.dismiss()
                }
            }
            val popupDialog = builder.create()
            popupDialog.show()
        }
    }

    /**
     * The row count follows mList.size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mList.size
    }
}
