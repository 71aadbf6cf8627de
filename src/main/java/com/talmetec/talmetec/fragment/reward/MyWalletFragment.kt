/*
 * Shows a two-page wallet (coupons, then rewards) in a ViewPager2 and keeps it in step with a
 * separately inflated tab strip that the host HomeActivity shows in its title area. Tab taps move
 * the pager and log an analytics event, and page swipes move the selected tab back. Whenever the
 * activity-scoped HomeViewModel emits header text while the wallet tab is selected, the tab strip
 * is set as the activity title again. The strip is inflated in onViewCreated, which runs before
 * onActivityCreated registers the observer that uses it.
 */
package com.talmetec.talmetec.fragment.reward

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.ktExt.FragmentViewBindingDelegate
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.view.CouponPagerAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import unnamed.FragmentMyWalletBinding
import unnamed.WalletTabsBinding

class MyWalletFragment : BaseFragment(R.layout.fragment_my_wallet) {
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentMyWalletBinding> =
        viewBinding(FragmentMyWalletBinding::bind)
    private val binding by bindingDelegate
    /**
     * Inflated with no parent, outside this fragment's layout, so the activity can attach it as
     * its title; it is null until onViewCreated.
     */
    var tabBinding: WalletTabsBinding? = null
        private set

    /**
     * Page order matters: logTab treats index 0 as the coupon wallet and any other index as
     * rewards.
     */
    private val fragmentsLazy = lazy { arrayListOf<Fragment>(CouponFragment().apply {  screenName = "Wallet - Coupon"
    }, RewardsFragment()) }
    private val fragments by fragmentsLazy
    private val viewModelLazy = activityViewModels<HomeViewModel>()
    private val viewModel by viewModelLazy

    /**
     * For example, index 0 logs "Wallet - coupon wallet" and index 1 logs "Wallet - rewards
     * wallet".
     */
    private fun logTab(index: Int) = AnalyticsManager.trackEvent("Wallet - " + if (index == 0) "coupon wallet" else "rewards wallet")

    private fun logCurrentTab() = logTab(binding.vpWallet.currentItem)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.headerText.observe(viewLifecycleOwner) {
            // Header text changes for every home tab, so the title is only replaced while the
            // wallet is the selected tab.
            if (viewModel.selectedTab == HomeTab.WALLET) {
                (activity as? HomeActivity)?.run {
                    setTitle(tabBinding?.root)
                }
            }
        }
    }

    /**
     * Takes the tab strip back out of the activity title so it does not outlive this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? HomeActivity)?.removeTitleChild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabBinding = WalletTabsBinding.inflate(layoutInflater, null, false)

        // Passing the child fragment manager and this fragment's lifecycle ties the page fragments
        // to this fragment rather than to the activity.
        binding.vpWallet.adapter = CouponPagerAdapter(childFragmentManager, fragments, lifecycle)

        val tabDataList = arrayListOf(
            object : CustomTabEntity {
                override fun getTabTitle(): String = getString(R.string.txt_coupon)
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            },
            object : CustomTabEntity {
                override fun getTabTitle(): String = getString(R.string.txt_rewards)
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            }
        )

        tabBinding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selections reported while the fragment is only CREATED or earlier are ignored,
                // so they neither change the page nor log an event.
                if (lifecycle.currentState > Lifecycle.State.CREATED) {
                    binding.vpWallet.currentItem = position
                    logTab(position)
                }
            }

            override fun onTabReselect(position: Int) {
                // No op
            }
        })
        tabBinding?.tabLayout?.setTabData(tabDataList)
        // Mirrors swipes onto the tab strip so both controls show the same page.
        binding.vpWallet.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabBinding?.tabLayout?.currentTab = position
            }
        })

        // Logs the visible page once, when the view first reaches RESUMED, rather than on every
        // resume.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            logCurrentTab()
        }
    }
}
