/*
 * Turns a fixed list of OrderListResult into rows that show product name, quantity and weight with
 * text labels. The list is set once at construction, so new data needs a new adapter, which is
 * what the activity creates. Each ViewHolder looks up its three TextViews once when the row is
 * inflated, so binding only sets text.
 */
package com.example.boringproject.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.OrderListResult

class OrderListAdapter(private val mList: List<OrderListResult>) : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    // Inflates the row layout for a single order item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListAdapter.ViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_list, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = mList[position]
        holder.pName.text = "Product: " + model.productName
        // Plain concatenation, so a quantity of 3 shows as "Quantity: 3".
        holder.pQty.text = "Quantity: " + model.quantity
        // The unit is appended as is, so a weight of 2.5 shows as "Weight: 2.5 KG.".
        holder.weight.text = "Weight: " + model.weight + " KG."

        holder.itemView.setOnClickListener { }
    }

    // This returns the number of items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The views are found once here and reused when the row is recycled for another position.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val pName: TextView = itemView.findViewById(R.id.tv_p_name)
        val pQty: TextView = itemView.findViewById(R.id.tv_p_qty)
        val weight: TextView = itemView.findViewById(R.id.tv_weight)
    }

}
