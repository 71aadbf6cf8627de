/*
 * Callback told when a coupon expiry countdown reaches its end.
 */
package ca.jalvabex.common.ui.widgets

interface CouponExpiryDiscountListener {
    //倒计时完成回调
    fun countdownFinish()
}
