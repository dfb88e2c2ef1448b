/*
 * Shows a fixed list of tour program results, one row per item, inflating item_tour_details for
 * each holder and filling five labelled text views on bind. A click or long click anywhere on a
 * row is passed, with the row's current adapter position, to the optional listener. The listener
 * is read when the click happens, so it can be set after rows already exist. With no listener set,
 * clicks do nothing but are still consumed.
 */
package com.example.boringproject.ui.tour_program

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.TourProgramResult

class TourDetailsAdapter(private val mList: List<TourProgramResult>) :
    RecyclerView.Adapter<TourDetailsAdapter.ViewHolder>() {
    /**
     * Null until setOnItemClickListener is called, and replaced by each later call.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_tour_details, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only asks for positions from 0 until getItemCount, so this index stays
        // inside mList.
        val model = mList[position]
        holder.date.text = "Date: ${model.tourDate}"
        holder.area.text = "Area: ${model.areaName}"
        holder.route.text = "Route: ${model.routeName}"
        holder.target.text = "Target: ${model.targetCall}"
        holder.orderBy.text = "Added By: ${model.userName}"
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the text views of one tour row
    inner class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val date: TextView
        val area: TextView
        val route: TextView
        val target: TextView
        val orderBy: TextView

        init {
            ItemView.setOnClickListener {
                // The position is read at click time and is RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                itemClickListener?.onItemClick(adapterPosition)
            }

            ItemView.setOnLongClickListener {
                itemClickListener?.onLongClick(adapterPosition)
                // Returning true marks the long press as handled, so Android does not also fire
                // the normal click.
                true
            }

            // Initialize your views using the inflated ItemView
            date = ItemView.findViewById(R.id.tv_date)
            area = ItemView.findViewById(R.id.tv_area_name)
            route = ItemView.findViewById(R.id.tv_route_name)
            target = ItemView.findViewById(R.id.tv_target)
            orderBy = ItemView.findViewById(R.id.tv_order_by)
        }
    }
}
