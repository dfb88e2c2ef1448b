/*
 * Shows a list of customer shops in a RecyclerView and opens a details screen when a row is
 * tapped. Each row gets the shop name, an "owner (contact)" line and a status strip coloured by
 * whether the shop was visited. The adapter reads rows from mList, which setData can swap out. The
 * filter returned by getFilter is built once from the list given to the constructor, and it talks
 * back to this adapter.
 */
package com.example.boringproject.ui.shop

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.CustomerResult
import com.example.boringproject.ui.shop_detail.ShopDetailsActivity
import com.example.boringproject.utils.CustomFilter

class ShopListAdapter(
    private var mList: List<CustomerResult>
) :
    RecyclerView.Adapter<ShopListAdapter.ViewHolder>() {

    /**
     * This keeps the list passed to the constructor, because setData changes only mList, so the
     * filter always starts from this first list.
     */
    private var originalList = mList
    /**
     * This stays null until the first getFilter call, and later calls reuse it.
     */
    private var cachedFilter: CustomFilter? = null

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_customer, parent, false)
        return ViewHolder(view)
    }

    // binds the list items to a view
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes mList, the list currently shown, so it stays in range only while
        // getItemCount reports the size of the same list.
        val model = mList[position]
        if (model.isVisited) {
            holder.viewShopStatus.setBackgroundResource(R.color.colorPrimary)
        } else {
            holder.viewShopStatus.setBackgroundResource(R.color.red)
        }
        try {
            holder.tvName.text = model.shopName
            val ownerName = model.customerName
            val shopContact = model.contact
            // When either value is null the contact text is cleared.
            if (ownerName != null && shopContact != null) {
                // An owner A with contact 555 shows as "A (555)", while an empty string in either
                // field clears the line.
                if (ownerName.isNotEmpty() && shopContact.isNotEmpty()) {
                    holder.tvContact.text = "$ownerName ($shopContact)"
                } else {
                    holder.tvContact.text = ""
                }
            } else {
                holder.tvContact.text = ""
            }

        } catch (e: Exception) {

        }

        // The listener captures this row's model, so a tap opens details for the item bound at
        // that moment, with its fields passed as extras under fixed string keys.
        holder.itemView.setOnClickListener {
            val mIntent = Intent(holder.itemView.context, ShopDetailsActivity::class.java)
            mIntent.putExtra("shop_name", model.shopName)
            mIntent.putExtra("owner_name", model.customerName)
            mIntent.putExtra("shop_contact", model.contact)
            mIntent.putExtra("shop_address", model.address)
            mIntent.putExtra("shop_lat", model.latitude)
            mIntent.putExtra("shop_lng", model.longitude)
            mIntent.putExtra("shop_id", model.customerId)
            mIntent.putExtra("shop_image", model.shopImage)
            holder.itemView.context.startActivity(mIntent)
        }

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views of a customer row
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_customer)
        val tvContact: TextView = itemView.findViewById(R.id.tv_contact)
        val viewShopStatus: View = itemView.findViewById(R.id.view_shop_status)
    }

    /**
     * Each call returns the same CustomFilter, which holds originalList and this adapter.
     */
    fun getFilter(): Filter {
        if (cachedFilter == null)
            cachedFilter = CustomFilter(originalList, this)
        return cachedFilter!!
    }

    /**
     * Only the displayed list is replaced, and the RecyclerView shows it once the adapter is told
     * that its data changed.
     */
    fun setData(data: List<CustomerResult>) {
        mList = data
    }

}
