/*
 * Shows a list of MarchExpenseResult records as RecyclerView rows. onCreateViewHolder inflates
 * item_marchandise, the ViewHolder finds its four TextViews once, and onBindViewHolder fills them
 * with labelled text for the item at each position. The adapter never edits the list it is given.
 */
package com.example.boringproject.ui.marchandise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.MarchExpenseResult

class MarchandiseAdapter(private val mList: List<MarchExpenseResult>) :
    RecyclerView.Adapter<MarchandiseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_marchandise, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes mList directly and stays below getItemCount; a null field would print
        // as the word null.
        val model = mList[position]
        holder.marchName.text = "Name: ${model.marchName}"
        holder.shopName.text = "Shop Name: ${model.shopName}"
        holder.quantity.text = "Quantity: ${model.quantity}"
        holder.addedBy.text = "Added By: ${model.addedBy}"
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The lookups run once per inflated row and are reused on every rebind.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val marchName: TextView = itemView.findViewById(R.id.tv_march_name)
        val shopName: TextView = itemView.findViewById(R.id.tv_shop_name)
        val quantity: TextView = itemView.findViewById(R.id.tv_quantity)
        val addedBy: TextView = itemView.findViewById(R.id.tv_added_by)
    }
}
