/*
 * Hosts the distributor stock screen: it reads the stored user level and fills a tabbed pager with
 * fragments for that level, and a tap on the toolbar closes the screen. Levels 2 and 3 get one
 * stock tab, level 4 gets a distributor list tab followed by the stock tab, and any other level
 * gets no tabs.
 */
package com.example.boringproject.ui.distributor_stock

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.boringproject.R
import com.example.boringproject.databinding.ActivityDsactivityBinding
import com.example.boringproject.utils.SharedPrefManager

class DSActivity : AppCompatActivity() {
    lateinit var binding: ActivityDsactivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dsactivity)
        binding = ActivityDsactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbDs.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbDs.setOnClickListener {
            finish()
        }

        // A null level skips tab setup entirely, leaving the pager without an adapter.
        val level = SharedPrefManager.getInstance(applicationContext).userLevel;

        // Tabs depend on the user level; other levels get no tabs
        if (level != null) {
            when(level.toInt()){
                2,3 -> {
                    val adapter = ViewPagerAdapter(
                        supportFragmentManager
                    )
                    adapter.addFragment(ViewStockFragment(), "View Stock")
                    binding.viewPager.adapter = adapter
                    // setupWithViewPager builds one tab per adapter page, labelled with the titles
                    // the adapter reports for its pages.
                    binding.tabLayout.setupWithViewPager(binding.viewPager)
                }
                4 ->{
                    val adapter = ViewPagerAdapter(
                        supportFragmentManager
                    )
                    // The order of the addFragment calls sets the tab order, so for level 4 the
                    // distributor list is the first tab and stock is the second.
                    adapter.addFragment(ViewAsmFragment(), "All Distributor")
                    adapter.addFragment(ViewStockFragment(), "View Stock")
                    binding.viewPager.adapter = adapter
                    binding.tabLayout.setupWithViewPager(binding.viewPager)
                }
            }
        }



    }


}
