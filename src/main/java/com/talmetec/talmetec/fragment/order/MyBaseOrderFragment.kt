/*
 * Shows a user's orders as two swipeable pages, upcoming at position 0 and past at position 1,
 * under a tab strip that stays in step with the pager. Once the view exists, setupViews wires the
 * back button, installs the pager adapter and then builds the tabs. Tapping a tab moves the pager,
 * and a page change moves the selected tab, so either control can drive the other. onOrdersChanged
 * forwards to the activity-scoped HomeViewModel, and showPastOrders jumps to the second page.
 */
package com.talmetec.talmetec.fragment.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import unnamed.FragmentBaseOrderBinding

class MyBaseOrderFragment : BaseFragment(R.layout.fragment_base_order) {

    private val binding: FragmentBaseOrderBinding by viewBinding(FragmentBaseOrderBinding::bind)
    /**
     * Scoped to the host activity, so this fragment shares one HomeViewModel instance with the
     * activity's other fragments.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    private fun setupTabs() {
        // The tab order must match the adapter's positions: index 0 is the upcoming list and index
        // 1 the past list, as createFragment expects.
        val titles = listOf(
            object : CustomTabEntity {
                override fun getTabTitle(): String = getString(R.string.txt_upcoming_orders)
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            },
            object : CustomTabEntity {
                override fun getTabTitle(): String = getString(R.string.txt_past_orders)
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            }
        )
        binding.tabOrdersType.run {
            setTabData(ArrayList(titles))
            // Runs after setTabData, so it styles the two title views that were just created.
            for (index in 0 until tabCount) {
                getTitleView(index).typeface = TalmetecApplication.getInstance().semiboldTypeface
            }
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.vpOrders.setCurrentItem(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }

        // Mirrors pager changes, including swipes, back onto the tab strip, the reverse of the tab
        // listener above.
        binding.vpOrders.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabOrdersType.currentTab = position
            }
        })
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // The adapter is set before setupTabs, so a tab tap already has pages to move to.
        binding.vpOrders.adapter = OrderPagerAdapter(this@MyBaseOrderFragment)

        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.trackScreen("My Orders")
    }

    /**
     * The fixed count of 2 must match the two tab titles, or the tabs and pages fall out of step.
     */
    inner class OrderPagerAdapter(parent: Fragment) : FragmentStateAdapter(parent) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 gives newInstance(true) and position 1 gives newInstance(false).
            return MyOrderFragment.newInstance(position == 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** A page's orders were reloaded: the home screen's count of active orders follows them. */
    fun onOrdersChanged() {
        homeViewModel.updateOrdersCount()
    }

    fun showPastOrders(){
        // Scrolls with animation to index 1, and the page callback then selects the matching tab.
        binding.vpOrders.setCurrentItem(1, true)
    }
}
