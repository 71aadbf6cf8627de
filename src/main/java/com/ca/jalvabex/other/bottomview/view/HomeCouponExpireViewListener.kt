/*
 * Callback through which the banner views hand tracking action types to their host.
 */
package com.ca.jalvabex.other.bottomview.view

interface HomeCouponExpireViewListener {
    /**
     * 优惠券即将过期事件上报
     * @see CouponExpireViewAction
     */
    fun onReportTrackEvent(actionType: String)
}
