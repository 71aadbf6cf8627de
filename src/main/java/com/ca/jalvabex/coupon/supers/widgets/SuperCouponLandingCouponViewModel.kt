/*
 * Holds the total coupon count together with the optional list of coupon items.
 */
package com.ca.jalvabex.coupon.supers.widgets

import com.ca.jalvabex.model.coupon.SuperCouponListItemData

class SuperCouponLandingCouponViewModel(
    val totalCouponsNum: Int,
    val superCouponDataList: List<SuperCouponListItemData>?,
) {
}
