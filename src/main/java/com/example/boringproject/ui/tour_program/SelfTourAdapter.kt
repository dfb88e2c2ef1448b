/*
 * Shows each tour as a row with its author and month, and opens the tour details screen when a row
 * is tapped. The row's tour id, month id and user name go to that screen as intent extras. The
 * fragment that owns the list passes in a fixed list, and the adapter never changes it.
 */
package com.example.boringproject.ui.tour_program

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.TourResult

class SelfTourAdapter(private val mList: List<TourResult>) :
    RecyclerView.Adapter<SelfTourAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_self_tour, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position comes from the RecyclerView and stays below getItemCount, which is the size
        // of this list.
        val ItemsViewModel = mList[position]

        holder.userName.text = "Tour By: " + ItemsViewModel.userName
        holder.monthName.text = "In Month: " + ItemsViewModel.month

        // The listener is set again on every bind, so a recycled row opens the tour bound to it
        // now and not the one it showed before.
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, TourDetailsActivity::class.java)
            intent.putExtra("tp_id", ItemsViewModel.tpId)
            intent.putExtra("month_id", ItemsViewModel.monthId)
            // The "user_id" key carries the user's name, not a numeric id, so the details screen
            // receives that name under this key.
            intent.putExtra("user_id", ItemsViewModel.userName)
            holder.itemView.context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {

        val userName : TextView = itemView.findViewById(R.id.tv_user_name)
        val monthName : TextView = itemView.findViewById(R.id.tv_month_name)

    }
}
