/*
 * Reports the recharge page view as a single named event to the GrowingIO analytics server, with
 * no attributes.
 */
package com.ca.jalvabex.customer.app.payment.track

import ca.jalvabex.android.analytics.AnalyticsManager

/** 钱包充值track埋点类 */
object WalletRechargeTrackUtil {

    private const val RECHARGE_PAGE_VIEW = "RechargePageView"

    fun rechargePageView() {
        AnalyticsManager.getGrowingIOServer().event(RECHARGE_PAGE_VIEW, null)
    }
}
