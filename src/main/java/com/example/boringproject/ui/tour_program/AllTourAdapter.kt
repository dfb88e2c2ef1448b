/*
 * Binds a fixed list of tour results to rows that show who made each tour and its month, and opens
 * TourDetailsActivity when a row is tapped. Rows are inflated in onCreateViewHolder and reused.
 * onBindViewHolder fills the two labels and sets the click listener for the item at that position.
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

class AllTourAdapter(private val mList: List<TourResult>) : RecyclerView.Adapter<AllTourAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_self_tour, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listItem = mList[position]

        holder.userName.text = "Tour By: ${listItem.userName}"
        holder.monthName.text = "In Month: ${listItem.month}"

        // The listener captures listItem, so a recycled row opens the tour it was last bound to.
        // The extras under tp_id, month_id and user_id carry tpId, monthId and userName.
        holder.itemView.setOnClickListener {
            // open the details of the selected tour
            val intent2 = Intent(holder.itemView.context, TourDetailsActivity::class.java)
            intent2.putExtra("tp_id",listItem.tpId)
            intent2.putExtra("month_id",listItem.monthId)
            intent2.putExtra("user_id",listItem.userName)
            holder.itemView.context.startActivity(intent2)
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val userName: TextView = ItemView.findViewById(R.id.tv_user_name)
        val monthName: TextView = ItemView.findViewById(R.id.tv_month_name)
    }
}
