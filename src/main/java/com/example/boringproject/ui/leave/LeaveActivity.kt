/*
 * Hosts three leave lists, pending, approved and rejected, as pages of a view pager with matching
 * tabs, under a toolbar whose back icon closes the activity.
 */
package com.example.boringproject.ui.leave

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.boringproject.R
import com.example.boringproject.databinding.ActivityLeaveBinding
import com.example.boringproject.ui.distributor_stock.ViewPagerAdapter

class LeaveActivity : AppCompatActivity() {

    lateinit var binding: ActivityLeaveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated first because setupAdapter reads the lateinit binding.
        setupBinding()
        setupAdapter()
    }

    private fun setupAdapter() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(PendingLeaveFragment(), "Pending")
        adapter.addFragment(ApprovedLeaveFragment(), "Approved")
        adapter.addFragment(RejectedLeaveFragment(), "Rejected")
        binding.viewPager.adapter = adapter

        // Builds one tab per pager page and keeps tab selection and swiping in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupBinding() {
        binding = ActivityLeaveBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // setting up back navigation icon
        binding.tbLeaves.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbLeaves.setNavigationOnClickListener {
            finish()
        }


    }

}
