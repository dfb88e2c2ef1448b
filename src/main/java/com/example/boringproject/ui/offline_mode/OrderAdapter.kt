/*
 * Shows a fixed list of `OrderDbHelper.Order` rows in a RecyclerView, one `my_offline_item` row
 * per order. Each row fills its four text fields with labelled shop, added-by, product and
 * quantity values. The adapter holds the list it is given and has no method to replace or edit it.
 */
package com.example.boringproject.ui.offline_mode

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.sqlite.OrderDbHelper

class OrderAdapter(private val mList: List<OrderDbHelper.Order>) :
    RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val view = android.view.LayoutInflater.from(parent.context)
            .inflate(R.layout.my_offline_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // `position` comes from RecyclerView and lies in `0 until mList.size`, so indexing needs
        // no bounds check.
        val model = mList[position]
        // The view named `custId` shows the shop id. For shop 12 the text reads "shop_id: 12".
        holder.custId.text = "shop_id: "+model.getShopId()
        holder.userId.text = "user_id: "+model.getAddedBy()
        holder.productId.text = "product_id: "+model.getProductId()
        holder.quantity.text = "quantity: "+model.getQuantity()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The four views are looked up once per inflated row, so later binds on recycled rows only set
     * text.
     */
    class ViewHolder(ItemView: android.view.View) : RecyclerView.ViewHolder(ItemView) {
        val custId: android.widget.TextView = itemView.findViewById(R.id.text1)
        val userId: android.widget.TextView = itemView.findViewById(R.id.text2)
        val productId: android.widget.TextView = itemView.findViewById(R.id.text3)
        val quantity: android.widget.TextView = itemView.findViewById(R.id.text4)
    }
}
