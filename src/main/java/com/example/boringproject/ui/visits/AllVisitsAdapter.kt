/*
 * Binds each VisitResult to an item_visit row, choosing which name, date and image to show, and
 * opens DistanceActivity with the visit's and the customer's coordinates when a row is tapped.
 * RecyclerView creates holders through onCreateViewHolder, which looks up the row views once, and
 * reuses them in onBindViewHolder.
 */
package com.example.boringproject.ui.visits

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.boringproject.R
import com.example.boringproject.data.model.VisitResult
import com.example.boringproject.ui.live_location.DistanceActivity

class AllVisitsAdapter(private val mList: List<VisitResult>) :
    RecyclerView.Adapter<AllVisitsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_visit, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = mList[position]

        // isDealer is compared with the string "1", and any other value, including null, labels
        // the row with custName instead of shopName.
        if (model.isDealer == "1"){
            holder.visitShopName.text = "Shop: " + model.shopName
        }else{
            holder.visitShopName.text = "Shop: " + model.custName
        }



        holder.visitName.text = "Visit: " + model.userName
        holder.visitDate.text = "Date: " + model.visitDate

        // Both branches set visibility because holders are reused, so each bind must undo what the
        // previous item set; an order hides the next date.
        if (model.isOrder) {
            holder.visitNextDate.visibility = View.GONE
            holder.visitNextDate.text = "Next: 0"
        } else {
            holder.visitNextDate.visibility = View.VISIBLE
            holder.visitNextDate.text = "Next: " + model.nextDate
        }
        holder.visitNote.text = "Note: " + model.comment

        // A non-empty image string is loaded by Glide, and an empty one hides the view.
        if (model.image.length > 0) {
            Glide.with(holder.itemView.context).load(model.image).into(holder.imageview)
            holder.imageview.visibility = View.VISIBLE
        } else {
            holder.imageview.visibility = View.GONE
        }

        // Extras ending in 1 carry the visit's own coordinates and those ending in 2 carry the
        // customer's, so DistanceActivity must read them under these exact keys.
        holder.itemView.setOnClickListener {
            val i = Intent(holder.itemView.context, DistanceActivity::class.java)
            i.putExtra("lat1",model.lat)
            i.putExtra("lat2",model.custLat)
            i.putExtra("lng1",model.lng)
            i.putExtra("lng2",model.custLng)
            holder.itemView.context.startActivity(i)
        }
    }

    override fun getItemCount(): Int = mList.size

    /**
     * Looks up every row view once per holder, so binding does no repeated findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val visitName: TextView = itemView.findViewById(R.id.txt_visit_name)
        val visitShopName: TextView = itemView.findViewById(R.id.txt_visit_shop_name)
        val visitDate: TextView = itemView.findViewById(R.id.txt_visit_date)
        val visitNextDate: TextView = itemView.findViewById(R.id.txt_next_date)
        val visitNote: TextView = itemView.findViewById(R.id.txt_note)
        val imageview: ImageView = itemView.findViewById(R.id.imageView)

    }
}
