/*
 * Callback that receives the sort option the user tapped.
 */
package com.ca.jalvabex.coupon.view.widgets

interface OnCouponsSortTypeClickListener {
    fun onCouponSortClick(sort: CouponsSortTypeBean)
}
