/*
 * Lists `OfflineShopDb.OfflineShop` records as cards showing labelled shop, owner, contact, area
 * and route text. Each card has an update button whose tap is passed, with the card's position, to
 * an optional `OnItemClickListener1`. The listener is stored in a field and read only when a tap
 * happens. It can therefore be set before or after rows are bound. With no listener set, taps do
 * nothing.
 */
package com.example.boringproject.ui.offline_mode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.sqlite.OfflineShopDb
import com.example.boringproject.ui.tour_program.OnItemClickListener1

class ShopAdapter(
    private val mList: List<OfflineShopDb.OfflineShop>
) : RecyclerView.Adapter<ShopAdapter.ViewHolder>() {

    /**
     * Null until `setOnItemClickListener` is called. Setting it again replaces the previous
     * listener.
     */
    private var itemClickListener: OnItemClickListener1? = null

    fun setOnItemClickListener(listener: OnItemClickListener1) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_offline_shop, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every bind sets a fresh click listener. A recycled holder therefore reports the position of
     * the item it now shows rather than the one it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.shop.text = "Shop: ${model.getShop()}"
        holder.owner.text = "Owner: ${model.getOwner()}"
        holder.contact.text = "Contact: ${model.getContact()}"
        holder.area.text = "Area: ${model.getAreaName()}"
        holder.route.text = "Route: ${model.getRouteName()}"

        // Forward update clicks to the listener
        holder.update.setOnClickListener {
            // Passes the position captured at bind time, not the holder's current adapter
            // position.
            itemClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int = mList.size

    /**
     * An inner class, so each holder keeps a reference to its adapter instance.
     */
    inner class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val shop: TextView = itemView.findViewById(R.id.off_shop)
        val owner: TextView = itemView.findViewById(R.id.off_owner)
        val contact: TextView = itemView.findViewById(R.id.off_contact)
        val area: TextView = itemView.findViewById(R.id.off_area)
        val route: TextView = itemView.findViewById(R.id.off_route)
        val update: TextView = itemView.findViewById(R.id.btn_update_shop)
    }
}
