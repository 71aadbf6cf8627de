/*
 * View contract for refreshing a coupon countdown; only updateCouponCountDown must be implemented.
 */
package com.ca.jalvabex.coupon.supers.widgets

interface AllianceCouponView {

    fun updateCouponCountDown()

    fun couponCountDownFinish() {}

}
