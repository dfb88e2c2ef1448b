/*
 * Shows farmer and dealer rows in a RecyclerView, with a status colour, visit and order counts,
 * and a tap that opens the detail screen. mList is the list currently shown. originalList is fixed
 * from the constructor list. The lazily built filter reads originalList and replaces mList through
 * setData, so filtering always starts again from the full list.
 */
package com.example.boringproject.ui.farmer

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.FarmerItem
import com.example.boringproject.ui.farmer_detail.FarmerDetailsActivity

class FarmerListAdapter(private var mList: List<FarmerItem>) :
    RecyclerView.Adapter<FarmerListAdapter.ViewHolder>() {
    /**
     * Set once in init and never reassigned, so every filter pass searches the constructor's full
     * list.
     */
    private var originalList: List<FarmerItem>
    /**
     * Created on the first getFilter call and then reused.
     */
    private var filter: FarmerFilter? = null
    init {
        originalList = mList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the layout that holds a list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_customer, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsViewModel = mList[position]
        // Green marks a visited shop and red an unvisited one.
        if (itemsViewModel.isVisited) {
            holder.viewShopStatus.setBackgroundColor(Color.GREEN)
        } else {
            holder.viewShopStatus.setBackgroundColor(Color.RED)
        }
        // Only the exact string "1" counts as a dealer. A dealer row shows the shop name with "
        // (D)", and any other row shows the customer name with " (F)".
        val isDealer = itemsViewModel.isDealer == "1"
        if (isDealer) {
            holder.tvName.text =
                (itemsViewModel.custShopName + " (D)")
            // An empty mobile number is shown as "-".
            holder.tvContact.text =
                if (itemsViewModel.custMobNo != "") itemsViewModel.custMobNo else "-"
            holder.tvTarget.text =
                "Target - " + itemsViewModel.target
        } else {
            holder.tvName.text = (itemsViewModel.custName + " (F)")
            holder.tvContact.text =
                if (itemsViewModel.custMobNo != "") itemsViewModel.custMobNo else "-"
            holder.tvTarget.text =
                "Target - " + itemsViewModel.target
        }
        // For example, this reads "Visit - 3  Order - 1". There are two spaces before "Order".
        holder.tvCount.text =
            "Visit - " + itemsViewModel.visitCount + "  Order - " + itemsViewModel.orderCount
        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            val intent =
                Intent(holder.itemView.context, FarmerDetailsActivity::class.java)
            // Both branches use the key "shop_name", filled with the same name the row displays.
            if (isDealer) {
                intent.putExtra("shop_name", itemsViewModel.custShopName)
            } else {
                intent.putExtra("shop_name", itemsViewModel.custName)
            }
            // is_dealer is passed as the raw string, not the boolean computed above.
            intent.putExtra("is_dealer", itemsViewModel.isDealer)
            intent.putExtra("shop_contact", itemsViewModel.custMobNo)
            intent.putExtra("shop_address", itemsViewModel.custAddress)
            intent.putExtra("shop_lat", itemsViewModel.lat)
            intent.putExtra("shop_lng", itemsViewModel.longi)
            intent.putExtra("shop_id", itemsViewModel.custId)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun getFilter(): Filter {
        if (filter == null) {
            filter = FarmerFilter(originalList, this)
        }
        return filter as FarmerFilter
    }

    /**
     * Only swaps the shown list. The caller must call notifyDataSetChanged afterwards, as
     * FarmerFilter does.
     */
    fun setData(data: MutableList<FarmerItem>) {
        mList = data
    }

    /**
     * Looks up each row's views once per inflated view, so binding does not search the layout
     * again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = itemView.findViewById(R.id.tv_customer)
        val tvContact: TextView = itemView.findViewById(R.id.tv_contact)
        val tvTarget: TextView = itemView.findViewById(R.id.tv_target)
        val viewShopStatus: View = itemView.findViewById(R.id.view_shop_status)
        val tvCount: TextView = itemView.findViewById(R.id.tv_count)
    }
}
