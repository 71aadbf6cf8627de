/*
 * Callbacks for a coupon countdown; the finish callback defaults to doing nothing.
 */
package com.ca.jalvabex.android.wallet.widgets

interface AllianceCouponView {
    fun updateCouponCountDown()
    fun couponCountDownFinish() {}
}
