/*
 * Hosts the tour program screen. A toolbar back icon closes the activity, and an add button opens
 * the tour plan form. Below them, a tab layout sits over a pager that holds the Self and All tour
 * fragments.
 */
package com.example.boringproject.ui.tour_program

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.boringproject.R
import com.example.boringproject.databinding.ActivityTourBinding
import com.example.boringproject.ui.add_tour_plan.AddTourPlanActivity
import com.example.boringproject.ui.distributor_stock.ViewPagerAdapter

class TourActivity : AppCompatActivity() {
    lateinit var binding: ActivityTourBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbTourPrograms.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbTourPrograms.setNavigationOnClickListener {
            finish()
        }

        binding.imgAdd.setOnClickListener {
            val intent = Intent(applicationContext, AddTourPlanActivity::class.java)
            startActivity(intent)
        }

        // Fragments are added in tab order, so Self is the first tab and All the second, each with
        // the title given here.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(SelfTourFragment(), "Self")
        adapter.addFragment(AllTourFragment(), "All")

        binding.viewPager.adapter = adapter
        // The tabs are built from the pager adapter, so it must be set on the pager before this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
