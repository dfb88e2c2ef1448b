/*
 * Binds each SalesResult to an item_sales row. The row shows the user name and the retail and
 * wholesale values as received, plus a total computed from both. The ViewHolder looks up the row's
 * four text views once per inflated view, so binding only sets text.
 */
package com.example.boringproject.ui.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.data.model.SalesResult

class SalesReportAdapter (private val mList:List<SalesResult>): RecyclerView.Adapter<SalesReportAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sales, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.tvName.text = "Name: " + model.userName
        // Each value is parsed with toIntOrNull, and anything non-numeric counts as 0. For
        // example, retail "12" and wholesale "x" give "Total: 12".
        holder.total.text = "Total: " + ((model.retail.toIntOrNull()?:0) + (model.wholeSale.toIntOrNull()?:0)).toString()
        holder.retail.text = "Retail Order: " + model.retail
        holder.wholeSale.text = "Wholesale Order: " + model.wholeSale
    }

    override fun getItemCount(): Int {
        return mList.size
    }
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_sales_name)
        val total: TextView = itemView.findViewById(R.id.tv_sales_total)
        val retail: TextView = itemView.findViewById(R.id.tv_sales_retail)
        val wholeSale: TextView = itemView.findViewById(R.id.tv_sales_wh)
    }
}
