/*
 * Feeds a FragmentPagerAdapter from two parallel lists: addFragment fills them, and the pager
 * reads the count, pages and titles back by position.
 */
package com.example.boringproject.ui.distributor_stock

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages and tab titles in the order of addFragment.
 */
class ViewPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Stays aligned index by index with titleList, because only addFragment adds to either list
     * and it adds to both.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    /**
     * Indexes the title list the way getItem indexes the fragments, so a position past the last
     * page throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titleList[position]

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }
}
