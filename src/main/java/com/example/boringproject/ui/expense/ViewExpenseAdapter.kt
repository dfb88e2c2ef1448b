/*
 * Shows each MyExpenseItem as a row with its date and three amounts. Each row's delete control
 * calls ViewExpenseViewModel.deleteExpense with the item's date and the user id given to the
 * adapter. The list is fixed when the adapter is built, so a deleted row stays on screen until a
 * new list or adapter is supplied.
 */
package com.example.boringproject.ui.expense

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.MyExpenseItem

class ViewExpenseAdapter(private val mList: List<MyExpenseItem>, private val viewModel: ViewExpenseViewModel, private val userId: String) :
    RecyclerView.Adapter<ViewExpenseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_expense, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ItemsViewModel = mList[position]

        holder.date.text = "Date: " + ItemsViewModel.date
        holder.fa.text = "Fare: " + ItemsViewModel.fa
        holder.da.text = "Daily: " + ItemsViewModel.da
        holder.oa.text = "Other: " + ItemsViewModel.oa

        // The item is identified to the server only by its date and the user id, not by its
        // position or any other field.
        holder.delete.setOnClickListener {
            viewModel.deleteExpense(ItemsViewModel.date, userId)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up the five views once per holder, so each bind only sets text and the click listener.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val date: TextView = itemView.findViewById(R.id.text1)
        val fa: TextView = itemView.findViewById(R.id.text2)
        val da: TextView = itemView.findViewById(R.id.text3)
        val oa: TextView = itemView.findViewById(R.id.text4)
        val delete: TextView = itemView.findViewById(R.id.delete_expense)
    }
}
