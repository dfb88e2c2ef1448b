/*
 * Shows a fixed list of stock records in a RecyclerView, one item_stock row per record.
 * onCreateViewHolder inflates a row and looks up its five text views once per holder, and
 * onBindViewHolder fills them from the record at the given position, with a label before each
 * value.
 */
package com.example.boringproject.ui.distributor_stock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.ViewStockResult

class ViewStockAdapter(private val mList: List<ViewStockResult>) : RecyclerView.Adapter<ViewStockAdapter.ViewHolder>() {
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val distributor: TextView = itemView.findViewById(R.id.txt_distri_name)
        val product: TextView = itemView.findViewById(R.id.txt_product_name)
        val quantity: TextView = itemView.findViewById(R.id.txt_quantity)
        val addedBy: TextView = itemView.findViewById(R.id.txt_added_by)
        val date: TextView = itemView.findViewById(R.id.txt_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout: View = LayoutInflater.from(parent.context).inflate(R.layout.item_stock, parent, false)
        return ViewHolder(adapterLayout)
    }

    /**
     * Each value goes through toString, so a null field shows as the word null, for example
     * "Quantity: null", instead of throwing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.distributor.text = "Distributor Name: " + model.distributorName.toString()
        holder.product.text = "Product Name: " + model.productName.toString()
        holder.quantity.text = "Quantity: " + model.quantity.toString()
        holder.addedBy.text = "Added By: " + model.addedBy.toString()
        holder.date.text = "Date: " + model.date.toString()
    }

    /**
     * The row count follows the list passed in at construction, so showing new data means building
     * a new adapter, as the fragment's setData does.
     */
    override fun getItemCount(): Int {
        return mList.size
    }
}
