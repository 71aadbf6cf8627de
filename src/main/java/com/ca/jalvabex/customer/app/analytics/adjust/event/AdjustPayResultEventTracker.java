/*
 * Reports a successful payment to Adjust as two parameterless events, sent back to back through
 * the server that AnalyticsManager returns.
 */
package com.ca.jalvabex.customer.app.analytics.adjust.event;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;

/**
 * @description Adjust订单支付结果页的事件统计
 */
public class AdjustPayResultEventTracker {

    public static void sendPaySuccessEvent(){
        // 支付成功时依次上报两个Adjust事件
        AnalyticsManager.Companion.getAdjustServer().event(
                AnalyticsEvent.Companion.create("srs96i", null)
        );

        // Second event of the same success, so one call always records both.
        AnalyticsManager.Companion.getAdjustServer().event(
                AnalyticsEvent.Companion.create("1pqm49", null)
        );
    }

}
