/*
 * Renders attendance records as cards whose colour and sentence depend on each record's status,
 * and lets level 2 users tap a card to open the live location screen for that record's user. For
 * present records it parses the start and end clock times and computes the worked span, wrapping
 * past midnight. It then splits the span into days, hours and minutes, held in adapter fields that
 * each such bind overwrites.
 */
package com.example.boringproject.ui.view_attendance

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.example.boringproject.R
import com.example.boringproject.data.model.ViewAttendanceResult
import com.example.boringproject.ui.live_location.UserLocationActivity
import com.example.boringproject.utils.SharedPrefManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ViewAttendanceAdapter(
    private val mList: List<ViewAttendanceResult>,
) : RecyclerView.Adapter<ViewAttendanceAdapter.ViewHolder>() {

    /**
     * Holds today's date as yyyy-MM-dd, refreshed on every bind and compared with each record's
     * date to tell a day in progress from one missing its end time.
     */
    var todaysdate = ""
    /**
     * Scratch results of the duration split, shared by all rows; only the present branch reads
     * them.
     */
    var days = 0
    var hours = 0
    var min = 0

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the item_attendance view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attendance, parent, false)
        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attendance = mList[position]

        val date: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        todaysdate = date

        // Branches are checked in order and the first match wins: a record with none of the three
        // status codes counts as working only if its date is today, and otherwise as missing its
        // end time.
        if (attendance.status == "p") {
            // Reset so that a present record without both times shows 0 hours 0 min rather than
            // the previous row's values.
            days = 0
            hours = 0
            min = 0
            if (attendance.startTime.isNotEmpty() && attendance.endTime.isNotEmpty()) {
                val inTime = attendance.startTime
                val outTime = attendance.endTime

                // Only the time of day is parsed, so both values fall on the same epoch day and
                // their difference is the worked span in milliseconds.
                val dft = SimpleDateFormat("HH:mm:ss")

                var dateIn: Date? = null
                try {
                    dateIn = dft.parse(inTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                var dateOut: Date? = null
                try {
                    dateOut = dft.parse(outTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // If either time fails to parse, the span stays 0.
                var diff = if (dateIn != null && dateOut != null) dateOut.time - dateIn.time else 0L

                // end time lies past midnight
                if (diff < 0) {
                    var dateMax:Date? = null
                    try {
                        // Lenient parsing turns 24:00:00 into the next midnight, so the span
                        // becomes time to midnight plus time after it: in at 22:00:00 and out at
                        // 02:00:00 gives 2 h + 2 h = 4 h.
                        dateMax = dft.parse("24:00:00")
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    var dateMin:Date? = null
                    try {
                        dateMin = dft.parse("00:00:00")
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    diff = (dateMax!!.time - dateIn!!.time) + (dateOut!!.time - dateMin!!.time)
                }
                // For example, 09:15:00 to 17:45:30 is 30,630,000 ms, which gives 0 days, 8 hours
                // and 1,830,000 ms left over, or 30 minutes; leftover seconds are dropped by
                // integer division.
                days = (diff / (1000 * 60 * 60 * 24)).toInt()
                hours = ((diff - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60)).toInt()

                min =
                    (diff - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours).toInt() / (1000 * 60)

                Log.i ("log_tag", "Hours: $hours, Mins: $min")
            }

            holder.card.setBackgroundColor(Color.parseColor("#caf7b8"))
            holder.tvUserStatus.text = (attendance.userName + " Completed Working For " + attendance.date + " Time: "
                    + hours + " Hours " + min + " Min\nTotal Km: " + attendance.daily_km + " ")
        } else if (attendance.status == "A") {

            holder.card.setBackgroundColor(Color.parseColor("#f76f72"))
            holder.tvUserStatus.text = (attendance.userName + "  Is Absent")
        } else if (attendance.status == "N") {

            holder.card.setBackgroundColor(Color.parseColor("#f76f72"))
            holder.tvUserStatus.text = (attendance.userName + " Is Not Working")
        } else if (todaysdate == attendance.date) {

            holder.card.setBackgroundColor(Color.WHITE)
            holder.tvUserStatus.text = (attendance.userName + " Is Working")
        } else {
            holder.card.setBackgroundColor(Color.parseColor("#f76f72"))
            holder.tvUserStatus.text = (attendance.userName + "  Not Marked End time")
        }


        holder.itemView.setOnClickListener {
            // The level is read from preferences when the card is tapped, not when it is bound.
            val level = SharedPrefManager.getInstance(holder.itemView.context).userLevel
            // Only level 2 users navigate, and the record's user id is passed under the user_id
            // extra.
            if (level != null && level.toInt() == 2) {
                val i =
                    Intent(holder.itemView.context, UserLocationActivity::class.java)
                i.putExtra("user_id", attendance.userId)
                holder.itemView.context.startActivity(i)
            }
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views of one attendance item
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val tvUserStatus: TextView = itemView.findViewById(R.id.tv_user_status)
        val card: CardView = itemView.findViewById(R.id.cv_attendance)
    }
}
