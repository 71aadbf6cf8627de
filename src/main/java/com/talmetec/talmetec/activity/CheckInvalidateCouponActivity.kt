/*
 * Shows the list of used and expired coupons by hosting a coupon list fragment, closes when the
 * back button is pressed, and reports the screen view to analytics.
 */
package com.talmetec.talmetec.activity

import android.os.Bundle
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponListFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import unnamed.ActivityCheckInvalidateCouponBinding

class CheckInvalidateCouponActivity : BaseActivity() {

    private lateinit var binding: ActivityCheckInvalidateCouponBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckInvalidateCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is committed right away, so it is in place before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, CouponListFragment())
            .commitNowAllowingStateLoss()
        binding.btnBack.setOnClickListener {
            finish()
        }

        AnalyticsManager.trackScreen("Wallet - Coupon - used and expired coupons")

    }
}
