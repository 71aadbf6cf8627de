/*
 * Listens for super-coupon swell events and answers each one by asking the restaurant detail
 * activity to refresh its special offers; the coupon id, swelled data and pack flag are not used.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellListener
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData

class RestaurantDetailChAllDiscountsListener(
    private val activity: RestaurantDetailChActivity
) : SuperCouponSwellListener {

    override fun onCouponSwelled(
        couponId: String,
        swelledData: SuperCouponSwelledData?,
        isDeityPack: Boolean
    ) {
        activity.refreshSpecialOffers()
    }
}
