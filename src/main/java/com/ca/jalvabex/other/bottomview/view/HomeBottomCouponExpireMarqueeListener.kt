/*
 * Declares one callback, countdownFinish, for reporting that a countdown has ended.
 */
package com.ca.jalvabex.other.bottomview.view

interface HomeBottomCouponExpireMarqueeListener {
    /**
     * countdown finished
     */
    fun countdownFinish()
}
