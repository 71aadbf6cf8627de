/*
 * Reports order events to the Adjust server from AnalyticsManager, each as a fixed token with no
 * parameters: creating an order sends two events and confirming it sends one.
 */
package com.ca.jalvabex.customer.app.analytics.adjust.event;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;

/**
 * @description Adjust确认订单与下单的事件统计
 */
public class AdjustConfirmOrderEventTracker {

    public static void sendOrderCreateEventTracker(){
        // 下单时依次上报两个Adjust事件
        AnalyticsManager.Companion.getAdjustServer().event(
                AnalyticsEvent.Companion.create("vm7xjt", null)
        );
        // Sent on the same call right after the first, so one order creation records two Adjust
        // events.
        AnalyticsManager.Companion.getAdjustServer().event(
                AnalyticsEvent.Companion.create("ueis5u", null)
        );
    }

    public static void sendConfirmOrderEventTracker(){
        // 订单确认
        AnalyticsManager.Companion.getAdjustServer().event(
                AnalyticsEvent.Companion.create("5u5kww", null)
        );
    }

}
