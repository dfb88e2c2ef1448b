/*
 * Narrows a fixed list of farmer items to those whose name, shop name or mobile number contains
 * the typed text, then hands the matches to the adapter and redraws it. The Filter base class
 * calls performFiltering and then publishResults, in that order.
 */
package com.example.boringproject.ui.farmer

import android.widget.Filter
import android.widget.Filterable

import com.example.boringproject.data.model.FarmerItem

class FarmerFilter(private val originalList: List<FarmerItem>, private val adapter: FarmerListAdapter) : Filter(),
    Filterable {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredList: MutableList<FarmerItem> = ArrayList()
        // A null or empty constraint keeps every item. The original list itself is never changed.
        if (constraint == null || constraint.isEmpty()) {
            filteredList.addAll(originalList)
        } else {
            // The constraint is trimmed and lowercased, so " Ram " becomes "ram" and matches a
            // custName of "Ramesh". The mobile number is compared without lowercasing.
            val filterPattern = constraint.toString().trim().toLowerCase()
            for (item in originalList) {
                if (item.custName.toLowerCase().contains(filterPattern)
                    || item.custShopName.toLowerCase().contains(filterPattern)
                    || item.custMobNo.contains(filterPattern)
                ) {
                    filteredList.add(item)
                }
            }
        }
        val filterResults = FilterResults()
        filterResults.values = filteredList
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // If results or their values are null, or the cast fails, the adapter gets an empty list
        // and shows no rows.
        @Suppress("UNCHECKED_CAST")
        adapter.setData((results?.values as? MutableList<FarmerItem>) ?: ArrayList())
        adapter.notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return this
    }

}
