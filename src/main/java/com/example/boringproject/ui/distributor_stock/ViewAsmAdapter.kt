/*
 * Shows a fixed list of distributor records in a RecyclerView, one row per record, with owner,
 * shop, contact, address and so name each behind a label prefix. A holder is created once per
 * inflated row and then rebound by position, so the list passed in is read on every bind and its
 * size sets the row count.
 */
package com.example.boringproject.ui.distributor_stock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.ViewDistributorResult

class ViewAsmAdapter(private val mList: List<ViewDistributorResult>) : RecyclerView.Adapter<ViewAsmAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_asm, parent, false)

        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Position indexes straight into mList; RecyclerView only binds positions below
        // getItemCount, so this stays in range while the list does not change.
        val ItemsViewModel = mList[position]
        holder.owner.setText("Owner Name: " + ItemsViewModel.distName)
        holder.shop.setText("Shop Name: " + ItemsViewModel.shopName)
        holder.contact.setText("Contact: " + ItemsViewModel.mobile)
        holder.address.setText("Address: " + ItemsViewModel.address)
        holder.soName.setText("So: " + ItemsViewModel.soName)


    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * Each view is looked up once when the holder is built, so binding a row only sets text.
         */
        val owner: TextView = itemView.findViewById(R.id.txt_owner_name)
        val shop: TextView = itemView.findViewById(R.id.txt_shop_name)
        val contact: TextView = itemView.findViewById(R.id.txt_contact)
        val address: TextView = itemView.findViewById(R.id.txt_address)
        val soName: TextView = itemView.findViewById(R.id.txt_so_name)


    }
}
