package com.example.boringproject.ui.tour_program

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.sqlite.TourDbHelper

/**
 * Lists locally stored tours, each with its own edit and delete buttons.
 */
class ViewTourProgramAdapter(private val mList: List<TourDbHelper.Tour>) :
    RecyclerView.Adapter<ViewTourProgramAdapter.ViewHolder>() {

    private var itemClickListener: OnItemClickListener1? = null

    fun setOnItemClickListener(listener: OnItemClickListener1) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_edit_tp, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.date.text = "Date: ${model.date}"
        holder.area.text = "Area: ${model.areaName}"
        holder.route.text = "Route: ${model.routeName}"
        holder.target.text = "Target: ${model.target}"
        holder.orderBy.text = "Added By: ${model.userName}"

        // The click listeners are set again on every bind, replacing the old ones. A recycled
        // holder therefore reports the row it now shows. The position is read when the click
        // happens, so it stays right after rows above are removed.
        holder.edit.setOnClickListener {
            itemClickListener?.onItemClick(holder.adapterPosition)
        }

        holder.delete.setOnClickListener {
            // The delete button is routed to onLongClick, so here that callback means delete.
            itemClickListener?.onLongClick(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the text views and buttons of one tour row
    inner class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val date: TextView
        val area: TextView
        val route: TextView
        val target: TextView
        val orderBy: TextView
        val edit:Button
        val delete:Button

        /**
         * No listener is set on the whole row. Only the edit and delete buttons respond to clicks.
         */
        init {

            // Initialize your views using the inflated ItemView
            date = ItemView.findViewById(R.id.et_date)
            area = ItemView.findViewById(R.id.et_area)
            route = ItemView.findViewById(R.id.et_route)
            target = ItemView.findViewById(R.id.et_target)
            orderBy = ItemView.findViewById(R.id.et_user)
            edit = ItemView.findViewById(R.id.et_edit)
            delete = ItemView.findViewById(R.id.et_delete)
        }
    }
}
