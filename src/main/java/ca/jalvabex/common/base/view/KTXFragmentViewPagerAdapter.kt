/*
 * Pages ViewPager2 through a list of ready-made Fragment instances that createFragment hands back
 * as they are. Ids come from each fragment's hashCode, so getItemId and containsItem have to
 * agree.
 */
package ca.jalvabex.common.base.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class KTXFragmentViewPagerAdapter(fragmentActivity: FragmentActivity, fragments: MutableList<Fragment>) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Holds the caller's own list, so updateFragmentList also changes the list the caller passed
     * in.
     */
    private val fragmentList: MutableList<Fragment> = fragments

    fun updateFragmentList(fragments: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(fragments)
        notifyDataSetChanged()
    }

    override fun getItemCount() = fragmentList.size

    /**
     * containsItem applies the same hashCode mapping, so after notifyDataSetChanged the adapter
     * can tell which ids are still present.
     */
    override fun getItemId(position: Int): Long = fragmentList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragmentList.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
