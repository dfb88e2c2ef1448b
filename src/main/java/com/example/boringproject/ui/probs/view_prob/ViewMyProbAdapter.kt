/*
 * Shows a list of ProbData as rows of shop, owner, mobile and type, and passes a tapped row's item
 * to ViewProbCallBack. The list can be swapped whole through setData, which rebinds every visible
 * row.
 */
package com.example.boringproject.ui.probs.view_prob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.ProbData

class ViewMyProbAdapter(private var probData: List<ProbData>,
                        private val probCallBack: ViewProbCallBack)
    : RecyclerView.Adapter<ViewMyProbAdapter.ViewHolder>() {

        /**
         * Stores the given list reference without copying it, and notifyDataSetChanged redraws
         * every row, with no per-item animations.
         */
        fun setData(probData: List<ProbData>) {
            this.probData = probData
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_prob, parent, false)

            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return probData.size
        }

        /**
         * Looks up the four TextViews once per holder, so binding a recycled row does not repeat
         * findViewById.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cust: TextView = itemView.findViewById(R.id.tvCustName)
            val owner: TextView = itemView.findViewById(R.id.tvOwnerName)
            val mobile: TextView = itemView.findViewById(R.id.tvOwnerMobile)
            val type: TextView = itemView.findViewById(R.id.tvOwnerType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position is always below probData.size because getItemCount reports that size.
            val currentItem = probData[position]
            holder.cust.text = currentItem.shop
            holder.owner.text = currentItem.owner
            holder.mobile.text = currentItem.mobile
            holder.type.text = currentItem.type

            // The listener is replaced on every bind and captures this bind's item, so a recycled
            // row reports the item it currently shows.
            holder.itemView.setOnClickListener {
                probCallBack.onItemClick(currentItem)
            }
        }

}
