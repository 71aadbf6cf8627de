/*
 * Implements the coupon provider by forwarding the request to show coupons to
 * MineCouponsActivity's own start helper, passing the given context along.
 */
package com.ca.jalvabex.coupon

import android.content.Context
import com.ca.jalvabex.coupon.list.view.MineCouponsActivity
import com.ca.jalvabex.domain.providers.FeatureCouponProvider

class FeatureCouponProviderImp : FeatureCouponProvider {
    override fun startDisplayCouponsActivity(context: Context) {
        MineCouponsActivity.startDisplayCouponsActivity(context)
    }
}
