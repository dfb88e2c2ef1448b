/*
 * Binds a fixed list of DispatchOrderResult items to rows of the item_dispatch_report layout.
 * RecyclerView reads the row count from getItemCount and asks onCreateViewHolder for each new row.
 * ViewHolder looks up the row's five TextViews once. onBindViewHolder fills them from the item at
 * that position, each with its own label prefix. The list is given at construction and no method
 * here changes it.
 */
package com.example.boringproject.ui.dispatch_report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.DispatchOrderResult

class DispatchAdapter(private val mList: List<DispatchOrderResult>): RecyclerView.Adapter<DispatchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the item_dispatch_report view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dispatch_report,parent,false)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position runs from 0 to mList.size minus one, as bounded by getItemCount.
        val itemsViewModel = mList[position]
        // A null field shows as the text null in a string template.
        holder.tvOrderDate.text = "Order Date: ${itemsViewModel.orderDate}"
        holder.tvDispatchDate.text = "Dispatch Date: ${itemsViewModel.dispatchDate}"
        holder.tvShopName.text = "Shop Name: ${itemsViewModel.shopName}"
        holder.tvProductName.text = "Product Name: ${itemsViewModel.productName}"
        holder.tvOrderQuantity.text = "Order Quantity: ${itemsViewModel.orderQuantity}"
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * The lookups run once per holder, so recycled rows are bound without searching the view
         * tree again.
         */
        val tvOrderDate: TextView = itemView.findViewById(R.id.tv_order_date)
        val tvDispatchDate: TextView = itemView.findViewById(R.id.tv_dispatch_date)
        val tvShopName: TextView = itemView.findViewById(R.id.tv_shop_name)
        val tvProductName: TextView = itemView.findViewById(R.id.tv_product_name)
        val tvOrderQuantity: TextView = itemView.findViewById(R.id.tv_order_quantity)
    }
}
