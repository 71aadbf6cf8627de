/*
 * A coupon list row is either a coupon entry or a daily boost entry.
 */
package com.ca.jalvabex.model.coupon

sealed class SuperCouponListItemData {
    data class SuperCouponItemData(val coupon: Coupon): SuperCouponListItemData()
    data class DailyBoostItemData(val dailyBoost: SuperCouponBoostModel): SuperCouponListItemData()
}
