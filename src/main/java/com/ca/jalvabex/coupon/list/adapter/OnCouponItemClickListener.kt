/*
 * Receives coupon row taps; handling taps on the invalid-coupons entry is optional.
 */
package com.ca.jalvabex.coupon.list.adapter

import com.ca.jalvabex.model.coupon.Coupon

interface OnCouponItemClickListener {
    /**
     * 优惠券列表Item 点击事件监听
     */
    fun onItemClick(coupon: Coupon)

    /**
     * 无效Item点击事件
     */
    fun onInvalidItemClick() {}
}
