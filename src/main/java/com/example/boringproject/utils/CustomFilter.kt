package com.example.boringproject.utils

import android.widget.Filter

import com.example.boringproject.data.model.CustomerResult
import com.example.boringproject.ui.shop.ShopListAdapter

/**
 * The shop list's search, like FarmerFilter: each query searches the whole list given at
 * construction, matching shop and owner names case-insensitively and the contact as typed.
 */
class CustomFilter(
    private val originalList: List<CustomerResult>,
    private val adapter: ShopListAdapter
) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredList = ArrayList<CustomerResult>()
        if (constraint == null || constraint.isEmpty()) {
            filteredList.addAll(originalList)
        } else {
            val filterPattern = constraint.toString().trim().lowercase()
            for (item in originalList) {
                if (item.shopName.lowercase().contains(filterPattern)
                    || item.customerName.lowercase().contains(filterPattern)
                    || item.contact.contains(filterPattern)
                ) {
                    filteredList.add(item)
                }
            }
        }
        val filterResults = FilterResults()
        filterResults.values = filteredList
        filterResults.count = filteredList.size
        return filterResults
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.setData(results?.values as List<CustomerResult>)
        adapter.notifyDataSetChanged()
    }
}
