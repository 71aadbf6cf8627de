/*
 * A ViewPager2 adapter that hands out the fragments it was given, by position. The page count is
 * the size of the list.
 */
package com.ca.jalvabex.address.create.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 创建地址页的两页：地址详情、地图选点
 */
class AddressCreateFragmentPageAdapter(
    activity: FragmentActivity,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Returns the instance already in the list for this position; no new fragment is created here.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
