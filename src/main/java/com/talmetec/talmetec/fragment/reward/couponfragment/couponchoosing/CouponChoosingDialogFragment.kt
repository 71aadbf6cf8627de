/*
 * Full-screen dialog for choosing a discount at checkout, with a coupon tab, a promo code tab, or
 * both, as picked by the mode in its arguments. The lazy fragment list and tab list are built from
 * the same mode in the same order, so a tab index and a pager page refer to the same choice.
 * newInstance must set the arguments and the callback before the dialog is shown. Without a
 * callback, onViewCreated closes the dialog at once; otherwise it links the pager and tabs so each
 * follows the other and logs each page viewed.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.talmetec.R
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.view.CouponPagerAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import unnamed.FragmentCouponChoosingBinding

class CouponChoosingDialogFragment : DialogFragment() {
    private val binding by viewBinding(FragmentCouponChoosingBinding::bind)

    // Mode 3 shows both tabs, mode 1 only coupons, mode 2 only promo codes
    private val fragments by lazy {
        ArrayList<Fragment>().apply {
            // Any mode other than 1, 2 or 3, including a missing key read as 0, leaves both lists
            // empty.
            when (arguments?.getInt("KEY_MODE")) {
                3 -> {
                    // The coupon tab receives the whole arguments bundle, so it gets the selected
                    // coupon and restaurant IDs as well as the mode.
                    add(
                        CouponChoosingFragment.newInstance(
                            arguments,
                            callback
                        )
                    )
                    add(PromoCodeChoosingFragment.newInstance(callback))
                }
                1 -> {
                    add(
                        CouponChoosingFragment.newInstance(
                            arguments,
                            callback
                        )
                    )
                }
                2 -> {
                    add(PromoCodeChoosingFragment.newInstance(callback))
                }
            }
        }
    }

    /**
     * The order must match the fragments above, because the tab index is used directly as the
     * pager page.
     */
    private val tabEntity by lazy {
        ArrayList<CustomTabEntity>().apply {
            when (arguments?.getInt("KEY_MODE")) {
                3 -> {
                    add(createTabEntity(R.string.coupon_chosen_type_discount))
                    add(createTabEntity(R.string.promo_code))
                }
                1 -> {
                    add(createTabEntity(R.string.coupon_chosen_type_discount))
                }
                2 -> {
                    add(createTabEntity(R.string.promo_code))
                }
            }
        }
    }

    private fun logTabViewed(position: Int) {
        // With two tabs the position names the tab; with one tab its localized title goes into the
        // event, and with none nothing is logged.
        if (tabEntity.size == 2) {
            AnalyticsManager.logEvent("Checkout - Promotion - ${if (position == 0) "coupon" else "promo code"} tab page viewed")
         }
        else if (tabEntity.size == 1)
                AnalyticsManager.logEvent("Checkout - Promotion - ${tabEntity[0].tabTitle} tab page viewed")
    }

    /**
     * The title is resolved with getString on each call, so the fragment must be attached when the
     * tab layout asks for it; both icon IDs are 0.
     */
    private fun createTabEntity(@StringRes titleRes: Int) = object : CustomTabEntity {
        override fun getTabTitle() = getString(titleRes)

        override fun getTabSelectedIcon(): Int = 0

        override fun getTabUnselectedIcon(): Int = 0
    }

    private var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_coupon_choosing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its callback, so it closes instead of taking a pick that
        // would reach nobody.
        if (callback == null) {
            dismiss()
            return
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // This is the first use of fragments, and it comes after the callback check, so the child
        // fragments are created with a non-null callback.
        binding.vpChoosing.adapter = CouponPagerAdapter(childFragmentManager, fragments, lifecycle)
        // Tab taps move the pager and pager swipes move the tabs. The page change logs the view; a
        // tap logs only when the pager is already on that page, so no page change fires.
        binding.slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val pageUnchanged = binding.vpChoosing.currentItem == position
                binding.vpChoosing.currentItem = position
                if (pageUnchanged) logTabViewed(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.slidingTabLayout.setTabData(tabEntity)
        binding.vpChoosing.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.slidingTabLayout.currentTab = position
                logTabViewed(position)
            }
        })

    }

    /**
     * Results go back through these two methods, one for a chosen coupon and one for an entered
     * promo code; both take nullable values.
     */
    interface Callback {
        fun onSelectedCoupon(selectedCoupon: Coupon?)
        fun onInputPromoCode(code: PromoCode?)
    }

    companion object {
        fun newInstance(
            mode: Int,
            callback: Callback?,
            selectedCoupon: Coupon?,
            restaurantIds: List<String>
        ) = CouponChoosingDialogFragment().apply {
            val args = Bundle()
            args.putInt("KEY_MODE", mode)
            args.putSerializable("KEY_SELECTED_COUPON", selectedCoupon)
            // putStringArrayList takes an ArrayList, so the list is copied into one.
            args.putStringArrayList("KEY_RESTAURANT_IDS", ArrayList(restaurantIds))
            this.arguments = args
            // callback is kept as a field, not in the arguments, because it cannot be put in a
            // Bundle; a recreated dialog therefore has none and closes itself in onViewCreated.
            this.callback = callback
        }
    }
}
