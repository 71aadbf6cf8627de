/*
 * Gives a ViewPager2 a fixed list of fragments built in advance, one page per entry, so the page
 * count and order follow the list passed in.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 超级券落地页按指示器分类的餐厅列表页
 */
class SuperCouponLandingFragmentPageAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
