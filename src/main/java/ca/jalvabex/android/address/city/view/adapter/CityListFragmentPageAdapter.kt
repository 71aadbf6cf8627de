package ca.jalvabex.android.address.city.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ca.jalvabex.android.address.city.view.fragment.CityListFragment

/**
 * One page of cities per group, in the order of the given list.
 */
class CityListFragmentPageAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: List<CityListFragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
