/*
 * Binds each MonthCallsResult to an item_tcpc row, showing the user name and four call counts
 * behind fixed labels. Values are shown exactly as received, without parsing or arithmetic. The
 * ViewHolder resolves the five text views once per inflated row, so onBindViewHolder only assigns
 * text.
 */
package com.example.boringproject.ui.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.MonthCallsResult

class TcAdapter (private val mList:List<MonthCallsResult>): RecyclerView.Adapter<TcAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tcpc, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.tcName.text = "Name: " + model.userName
        // The total is displayed as supplied, not summed from the product, new and visit counts,
        // so it may differ from their sum.
        holder.tcTotal.text = "Total Calls: " + model.totalCalls
        holder.tcProduct.text = "Product Calls: " + model.productCalls
        holder.tcNewCall.text = "New Calls: " + model.newCalls
        holder.tcVisitCall.text = "Visit Calls: " + model.visitCalls
    }

    override fun getItemCount(): Int {
        return mList.size
    }
    /**
     * The findViewById lookups run once when the holder is created, and RecyclerView then reuses
     * the holder across positions.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val tcName: TextView = itemView.findViewById(R.id.tc_name)
        val tcTotal: TextView = itemView.findViewById(R.id.tc_total_call)
        val tcProduct: TextView = itemView.findViewById(R.id.tc_product_call)
        val tcNewCall: TextView = itemView.findViewById(R.id.tc_new_call)
        val tcVisitCall: TextView = itemView.findViewById(R.id.tc_visit_call)
    }
}
