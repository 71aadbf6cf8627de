package com.ca.jalvabex.coupon.view.widgets

import com.ca.jalvabex.model.coupon.Coupon

/**
 * Receives coupon list clicks; the button and the item itself are reported separately.
 */
interface CouponListItemListener {
    /**
     * Called when a coupon item button is clicked
     */
    fun onCouponsItemButtonClick(coupon: Coupon)

    /**
     * Called when a coupon item is clicked
     */
    fun onCouponsItemClick(coupon: Coupon)
}
