/*
 * Holds the empty coupon list view's settings: isShowInvalidItem defaults to false and showMode to
 * 0.
 */
package com.ca.jalvabex.coupon.view.widgets

data class CouponListEmptyViewData(
    val isShowInvalidItem: Boolean = false,
    val showMode: Int = 0
)
