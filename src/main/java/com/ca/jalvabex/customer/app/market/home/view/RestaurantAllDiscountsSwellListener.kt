/*
 * Listens for a super coupon swelling and refreshes the host activity's special offers; the coupon
 * id, swelled data and pack flag are ignored.
 */
package com.ca.jalvabex.customer.app.market.home.view

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellListener
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData

/**
 * 券膨胀后刷新特价优惠
 */
class RestaurantAllDiscountsSwellListener(private val activity: MarketHomeActivity) :
  SuperCouponSwellListener {

  override fun onCouponSwelled(couponId: String, swelledData: SuperCouponSwelledData?, isDeityPack: Boolean) {
    activity.refreshSpecialOffers()
  }
}
