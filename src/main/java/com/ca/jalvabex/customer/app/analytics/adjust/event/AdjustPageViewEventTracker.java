package com.ca.jalvabex.customer.app.analytics.adjust.event;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;

/**
 * @description Adjust页面浏览的事件统计
 */
public class AdjustPageViewEventTracker {

    /**
     * 浏览 店铺页面
     */
    public static void sendRestaurantPageViewEvent(){
        // 发一次Event事件
        AnalyticsManager.Companion.getAdjustServer().event(
                AnalyticsEvent.Companion.create("ykjdew", null)
        );
    }

    /**
     * 浏览 首页页面
     */
    public static void sendHomePageViewEvent(){
        // 发一次Event事件
        AnalyticsManager.Companion.getAdjustServer().event(
                AnalyticsEvent.Companion.create("k0e6k6", null)
        );
    }

}
