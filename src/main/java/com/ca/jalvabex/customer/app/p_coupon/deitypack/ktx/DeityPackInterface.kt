/*
 * Implementations run a coupon purchase; DeityPackManager submits the request and shows the
 * payment page on the given Activity.
 */
package com.ca.jalvabex.customer.app.p_coupon.deitypack.ktx

import android.app.Activity
import com.ca.jalvabex.domain.coupon.request.CouponPurchaseRequest

/**
 * 天将背包购买入参：
 * 1.Activity(支付所需)
 * 2.购买入参
 */
interface DeityPackInterface {

    fun queryCouponPurchase(
        activity: Activity,
        couponPurchaseRequest: CouponPurchaseRequest
    )

}
