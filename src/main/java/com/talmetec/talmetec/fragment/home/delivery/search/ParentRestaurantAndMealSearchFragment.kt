/*
 * Shows search results in a two-page pager, with restaurants on page 0 and meals on page 1, each
 * linked to a tab whose text follows its position. It also follows the selected-tab value of a
 * view model it shares with its parent fragment, and moves the pager to that tab when the value
 * changes. The pager and tabs are set up before that observation starts.
 */
package com.talmetec.talmetec.fragment.home.delivery.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.util.ktExt.fragmentViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ParentRestaurantMealSearchBinding

class ParentRestaurantAndMealSearchFragment : BaseFragment(R.layout.parent_restaurant_meal_search) {

    private val binding: ParentRestaurantMealSearchBinding by fragmentViewBinding(
        ParentRestaurantMealSearchBinding::bind)

    /**
     * Scoped to the parent fragment, so this fragment and its siblings read and write the same
     * selected-tab state.
     */
    private val searchViewModel: SearchMealAndRestaurantViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set first, so a tab value that arrives when observation starts already
        // has pages to move to.
        setupViewPager()
        observeCurrentTab()
    }

    private fun observeCurrentTab() {
        searchViewModel.getSelectedTab().observe(viewLifecycleOwner) { tab ->
            if (tab != null && tab <= 1) {
                binding.vpSearch.currentItem = tab
            }
        }
    }

    private fun setupViewPager() {
        binding.vpSearch.adapter = SearchPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.vpSearch) { tab, position ->
            tab.text = if (position == 0) getString(R.string.restaurants) else getString(R.string.meals)
        }.attach()
        // This must follow attach(), because the mediator creates the tab views only when it
        // attaches.
        applyTabTypeface()
    }

    private fun applyTabTypeface() {
        // The tab views live inside the TabLayout's first child, the tab strip
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            // Each child of the strip is cast to ViewGroup, and only its direct TextView children
            // get the typeface.
            val currentNode = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until currentNode.childCount) {
                when (val leafNode = currentNode.getChildAt(j)) {
                    is TextView -> leafNode.typeface = TalmetecApplication.getInstance().getTypeface()
                }
            }
        }
    }

    private inner class SearchPagerAdapter(parent: Fragment): FragmentStateAdapter(parent) {
        override fun getItemCount() = TAB_COUNT
        /**
         * Passes true only for page 0, the page titled restaurants, and false for page 1, meals.
         */
        override fun createFragment(position: Int): Fragment  = RestaurantMealSearchResultFragment.createInstance(position == 0)
    }

    companion object {
        private const val TAB_COUNT = 2
    }
}
