package com.example.boringproject.ui.targets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.TargetResult

class CompareTargetAdapter(private val mList: List<TargetResult>) :
    RecyclerView.Adapter<CompareTargetAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the item_target view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_target, parent, false)

        // The view is inflated with attachToRoot false: the parent supplies the layout params, and
        // RecyclerView attaches the view itself.
        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // position is always below getItemCount, so indexing mList stays in bounds.
        val model = mList[position]
        holder.target.text="Target: ${model.target}"
        holder.month.text="Month: ${model.month}"
        holder.year.text="Year: ${model.year}"
        holder.quarter.text="Quarter: ${model.quarter}"
        holder.targetName.text="Name: ${model.userName}"
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the text views of a list item
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * Views are looked up once per holder and reused on every rebind, so findViewById does not
         * run on each scroll.
         */
        val target: TextView = itemView.findViewById(R.id.txt_target)
        val month: TextView = itemView.findViewById(R.id.txt_month)
        val year: TextView = itemView.findViewById(R.id.txt_year)
        val quarter: TextView = itemView.findViewById(R.id.txt_quarter)
        val targetName: TextView = itemView.findViewById(R.id.txt_target_name)
    }
}
