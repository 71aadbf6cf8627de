/*
 * Feeds ViewPager2 its pages from one of two sources: the held fragment list, or three lambdas
 * installed by useFactory. The factoryMode flag decides which source getItemCount, createFragment,
 * getItemId and containsItem read. Once useFactory has run, the list is ignored. No shown call
 * sets the flag back. Ids and containsItem are built from the same source, so FragmentStateAdapter
 * can match saved fragments to current pages.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * FragmentStateAdapter - with Factory Mode
 *
 * ViewPage2 FragmentStateAdapter
 */
class RestaurantsListFragmentViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    fragments: MutableList<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * This is the caller's list object itself, so updateFragmentList also changes the list the
     * caller holds.
     */
    private val fragmentList = fragments

    /**
     * Replaces the pages and redraws them all, but only while factory mode is off.
     */
    fun updateFragmentList(fragments: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(fragments)
        notifyDataSetChanged()
    }

    // Factory Mode
    private lateinit var itemCountProvider: () -> Int
    /**
     * These lateinit lambdas are read only while factoryMode is true, and useFactory sets all
     * three in the same call that sets the flag.
     */
    private lateinit var fragmentFactory: (Int) -> Fragment
    private lateinit var itemIdProvider: (Int) -> Long
    private var factoryMode = false

    fun useFactory(
        itemCountProvider: () -> Int,
        fragmentFactory: (Int) -> Fragment,
        itemIdProvider: (Int) -> Long
    ) {
        this.factoryMode = true
        this.itemCountProvider = itemCountProvider
        this.fragmentFactory = fragmentFactory
        this.itemIdProvider = itemIdProvider
        // Installing the lambdas redraws everything, so the pager switches at once from the list
        // to the factory.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (factoryMode) {
            itemCountProvider()
        } else {
            fragmentList.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (factoryMode) {
            fragmentFactory(position)
        } else {
            fragmentList[position]
        }
    }

    override fun getItemId(position: Int): Long {
        // without a factory the fragment's own hash is the id, matching containsItem
        return if (factoryMode) {
            itemIdProvider(position)
        } else {
            fragmentList[position].hashCode().toLong()
        }
    }

    /**
     * In factory mode this asks for every position's id until one matches. For example, with ids
     * 10, 20 and 30, looking up 20 returns true at i = 1, and looking up 40 calls all three and
     * returns false.
     */
    override fun containsItem(itemId: Long): Boolean {
        return if (factoryMode) {
            // Factory Mode:
            for (i in 0 until itemCountProvider()) {
                if (itemIdProvider(i) == itemId) {
                    return true
                }
            }
            false
        } else {
            // fragmentList ids
            fragmentList.any { it.hashCode().toLong() == itemId }
        }
    }
}
