/*
 * Shows a fixed list of `VisitDbHelper.Visit` records in a RecyclerView. It reuses the
 * `my_offline_item` layout, whose four text fields hold the labelled shop id, user id, note and
 * next visit date. The adapter only reads the list it was given and offers no way to change it.
 */
package com.example.boringproject.ui.offline_mode

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.sqlite.VisitDbHelper

class VisitAdapter(private val mList: List<VisitDbHelper.Visit>) : RecyclerView.Adapter<VisitAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val view = android.view.LayoutInflater.from(parent.context)
            .inflate(R.layout.my_offline_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        // The visit's `custId` is displayed under the "shop_id" label.
        holder.shopId.text = "shop_id: "+model.custId
        holder.userId.text = "user_id: "+model.userId
        holder.note.text = "note: "+model.comment
        // The value is appended through its string form as stored. No date formatting is applied.
        holder.nextDate.text = "next_date: "+model.nextDate
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Field names differ from `OrderAdapter`'s holder, but they bind the same `text1` to `text4`
     * ids in the shared layout.
     */
    class ViewHolder(ItemView: android.view.View) : RecyclerView.ViewHolder(ItemView) {
        val shopId: android.widget.TextView = itemView.findViewById(R.id.text1)
        val userId: android.widget.TextView = itemView.findViewById(R.id.text2)
        val note: android.widget.TextView = itemView.findViewById(R.id.text3)
        val nextDate: android.widget.TextView = itemView.findViewById(R.id.text4)
    }
}
