/*
 * Acts as a menu of monthly reports, where each of four cards opens a different report screen and
 * the toolbar's back arrow closes the menu.
 */
package com.example.boringproject.ui.report

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.boringproject.R
import com.example.boringproject.databinding.ActivityMonthlyReportBinding

class MonthlyReportActivity : AppCompatActivity() {

    lateinit var binding: ActivityMonthlyReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before the toolbar and cards are reached
        // through it.
        binding = ActivityMonthlyReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //toolbar
        binding.tbReport.setNavigationIcon(R.drawable.v_back_arrow)
        // Tapping the back arrow closes the menu and returns to the previous screen.
        binding.tbReport.setNavigationOnClickListener {
            finish()
        }

        //monthly_attendance_report
        binding.cardMaReport.setOnClickListener {
            // Each card builds a new explicit Intent from the application context. The menu stays
            // on the back stack underneath, so finishing a report screen returns here.
            val intent = Intent(applicationContext, MonthlyAttendanceActivity::class.java)
            startActivity(intent)
        }

        //monthly_tc_pc_report
        binding.cardTcReport.setOnClickListener {
            val intent = Intent(applicationContext, TcPcActivity::class.java)
            startActivity(intent)
        }

        //monthly_sales_report
        binding.cardSalesReport.setOnClickListener {
            val intent = Intent(applicationContext, SalesReportActivity::class.java)
            startActivity(intent)
        }

        //monthly_march_report
        binding.cardMarchReport.setOnClickListener {
            val intent = Intent(applicationContext, MarchReportActivity::class.java)
            startActivity(intent)
        }
    }
}
