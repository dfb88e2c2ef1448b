/*
 * Hosts two tabs in a view pager, one for the user's own targets and one for compare targets. The
 * tab titles come from the names given to addFragment. A click on the toolbar finishes the
 * activity.
 */
package com.example.boringproject.ui.targets

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.boringproject.R
import com.example.boringproject.databinding.ActivityTargetBinding
import com.example.boringproject.ui.distributor_stock.ViewPagerAdapter

class TargetActivity : AppCompatActivity() {
    lateinit var binding: ActivityTargetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTargetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbTarget.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbTarget.setOnClickListener { finish() }
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(TargetFragment(), "Your Target")
        adapter.addFragment(CompareTargetFragment(), "Compare Target")
        binding.viewPager.adapter = adapter
        // The tab layout reads its page titles from the adapter, so the fragments must be added
        // and the adapter set before this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
