/*
 * Binds each VisitResult to an item_visit row. It picks which shop name to show, whether the
 * next-visit line and the photo appear, and makes a tap open DistanceActivity with two coordinate
 * pairs. ViewHolder looks up the row's views once when the row is inflated, so binding only sets
 * text, visibility and listeners. The list is fixed when the adapter is built.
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

class VisitAdapter(
    private val mList: List<VisitResult>
) : RecyclerView.Adapter<VisitAdapter.ViewHolder>(){
    /**
     * The constructor parameter and the inherited itemView are the same view.
     */
    class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView){
        val visitName: TextView = itemView.findViewById(R.id.txt_visit_name)
        val visitShopName: TextView = itemView.findViewById(R.id.txt_visit_shop_name)
        val visitDate: TextView = itemView.findViewById(R.id.txt_visit_date)
        val visitNextDate: TextView = itemView.findViewById(R.id.txt_next_date)
        val visitNote: TextView = itemView.findViewById(R.id.txt_note)
        val imageview: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_visit, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val visitViewModel = mList[position]
        // isDealer is compared as the string "1"; any other value, including empty, shows custName
        // instead.
        if (visitViewModel.isDealer == "1") {
            holder.visitShopName.text = "Shop: ${visitViewModel.shopName}"
        } else {
            holder.visitShopName.text = "Shop: ${visitViewModel.custName}"
        }
        holder.visitName.text = "Visit: ${visitViewModel.userName}"
        holder.visitDate.text = "Date: ${visitViewModel.visitDate}"
        // Rows are recycled, so each branch sets visibility explicitly rather than relying on the
        // row's previous state.
        if(visitViewModel.isOrder){
            holder.visitNextDate.visibility =View.GONE
            holder.visitNextDate.text = "Next: 0"
        }else{
            holder.visitNextDate.visibility =View.VISIBLE
            holder.visitNextDate.text = "Next: ${visitViewModel.nextDate}"
        }

        holder.visitNote.text = "Note: ${visitViewModel.comment}"


        // An empty image string hides the image view instead of loading it.
        if (visitViewModel.image.isNotEmpty()) {
            Glide
                .with(holder.itemView.context)
                .load(visitViewModel.image)
                .into(holder.imageview)
            holder.imageview.visibility = View.VISIBLE
        } else {
            holder.imageview.visibility = View.GONE
        }

        // The listener is replaced on every bind, so it always uses the item currently shown in
        // this row.
        holder.itemView.setOnClickListener {
            val intent =
                Intent(holder.itemView.context, com.example.boringproject.ui.live_location.DistanceActivity::class.java)
            // lat1/lng1 come from the visit's own position and lat2/lng2 from the customer's
            // position.
            intent.putExtra("lat1", visitViewModel.lat)
            intent.putExtra("lat2", visitViewModel.custLat)
            intent.putExtra("lng1", visitViewModel.lng)
            intent.putExtra("lng2", visitViewModel.custLng)

            holder.itemView.context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int = mList.size
}
