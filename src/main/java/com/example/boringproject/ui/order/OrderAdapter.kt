/*
 * Binds each OrderResult to an item_order row showing shop, owner, phone number and order date,
 * and opens OrderListActivity for a tapped row. ViewHolder looks up the four TextViews once per
 * inflated row, so onBindViewHolder only assigns text and the click listener.
 */
package com.example.boringproject.ui.order

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.OrderResult

class OrderAdapter(private val mList: List<OrderResult>) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ItemsViewModel = mList[position]
        holder.shop.text = ItemsViewModel.shopName
        holder.owner.text = ItemsViewModel.ownerName
        holder.contact.text = ItemsViewModel.phoneNumber
        holder.date.text = ItemsViewModel.orderDate
        // The listener is replaced on each bind, so a recycled row opens the order it currently
        // shows, passed as the order_id extra.
        holder.itemView.setOnClickListener {
            val intent =  Intent(holder.itemView.context,OrderListActivity::class.java)
            intent.putExtra("order_id",ItemsViewModel.orderId)
            holder.itemView.context.startActivity(intent)
        }
    }
    /**
     * The row count follows the list given at construction, and nothing in this adapter changes
     * that list.
     */
    override fun getItemCount(): Int {
        return mList.size
    }
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val shop: TextView = itemView.findViewById(R.id.tv_shop_name)
        val owner: TextView = itemView.findViewById(R.id.tv_owner_name)
        val contact: TextView = itemView.findViewById(R.id.tv_contact_number)
        val date: TextView = itemView.findViewById(R.id.tv_date)
    }
}
