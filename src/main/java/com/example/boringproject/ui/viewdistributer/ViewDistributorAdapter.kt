/*
 * Shows distributor shops in a RecyclerView list and passes row taps to a callback. The whole list
 * is replaced through setData, which triggers a full rebind. Each bound row takes its status
 * color, text fields and click listener from the item at its position.
 */
package com.example.boringproject.ui.viewdistributer

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.DisData

class ViewDistributorAdapter(
    private var disData: List<DisData>,
    private val distributorCallBack: ViewDistributorCallBack
) :
    RecyclerView.Adapter<ViewDistributorAdapter.ViewHolder>() {

    /**
     * Stores the given list reference itself and redraws every row, so no per-item change
     * animations are computed.
     */
    fun setData(disData: List<DisData>) {
        this.disData = disData
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_customer)
        val tvContact: TextView = itemView.findViewById(R.id.tv_contact)
        val tvTarget: TextView = itemView.findViewById(R.id.tv_target)
        val viewShopStatus: View = itemView.findViewById(R.id.view_shop_status)
        val tvCount : TextView = itemView.findViewById(R.id.tv_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_customer, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = disData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = disData[position]
        // Marks visited shops green and all others red. Both branches set a color because a
        // recycled view would otherwise keep the previous row's color.
        if(model.isVisited){
            holder.viewShopStatus.setBackgroundColor(Color.GREEN)
        }else{
            holder.viewShopStatus.setBackgroundColor(Color.RED)
        }

        holder.tvName.text = model.shop
        // An empty mobile number shows a dash instead of a blank field.
        holder.tvContact.text = if(model.mobile == "") "-" else model.mobile
        holder.tvTarget.text = "City - ${model.city}"
        holder.tvCount.text = "Visit - ${model.visit_count}  Order - ${model.order_count}"

        holder.itemView.setOnClickListener {
            distributorCallBack.onItemClick(model)
        }
    }
}
