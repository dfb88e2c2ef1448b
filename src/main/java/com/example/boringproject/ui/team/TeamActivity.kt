/*
 * Shows one plain-text list of names in a single TextView, chosen by the signed-in user's level
 * from shared preferences. Level 4 sees distributor names, and levels 2 and 3 see customer names.
 * Both lists are read from the local SQLite helpers before the level is checked, and any other or
 * missing level leaves the text unchanged.
 */
package com.example.boringproject.ui.team

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.boringproject.R
import com.example.boringproject.data.sqlite.CustomerDbHelper
import com.example.boringproject.data.sqlite.DistributorDbHelper
import com.example.boringproject.utils.SharedPrefManager

class TeamActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team2)

        val tv = findViewById<TextView>(R.id.txt_response)
        val districHelper = DistributorDbHelper(this)
        var message = ""
        val distributorList = districHelper.getAllDistributors()
        // Each name is followed by a blank line, so names A and B give "A\n\nB\n\n", and an empty
        // list leaves the message empty.
        if (distributorList.isNotEmpty()) {
            for (each in distributorList) {
                message = "$message${each.distributorName}\n\n"
            }
        }

        val dbHelper = CustomerDbHelper(this)
        val customerList = dbHelper.getAllCustomers()
        var cust = ""
        if (customerList.isNotEmpty()) {
            for (item in customerList) {
                cust = "$cust${item.custName}\n\n"
            }
        }
        val user = SharedPrefManager.getInstance(applicationContext)
        val userLevel = user.userLevel?.toInt()
        if (userLevel == 2 || userLevel == 3) {
            tv.setText(cust)
        } else if (userLevel == 4) {
            tv.text = message
        }
    }
}
