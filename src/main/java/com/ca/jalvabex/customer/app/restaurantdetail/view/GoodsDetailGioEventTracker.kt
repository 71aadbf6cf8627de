/*
 * Sends goods-detail page analytics events through AnalyticsManager's growingIO server. Each call
 * sends one event, and any parameter is stringified into a map.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

/**
 * 商品详情数数据统计类
 */
object GoodsDetailGioEventTracker {


    /**
     * 进商品详情页
     */
    fun reportRestGoodsPageView(itemType: Int? = 0) {
        // A null itemType is sent as the string "null", because toString on a nullable Int does
        // not throw.
        AnalyticsManager.growingIOServer.event(AnalyticsEvent.create("RestGoodsPageView", mutableMapOf("itemType" to itemType.toString())))
    }

    /**
     * 商品详情页面点击标签
     */
    fun reportRestGoodsPageTabClicks(tabName: Int) {
        AnalyticsManager.growingIOServer.event(AnalyticsEvent.create("RestGoodsPageTabClicks", mutableMapOf("tabName" to tabName.toString())))
    }

    /**
     * 商品详情页面，更多评价点击
     */
    fun reportRestGoodsMoreReviewClicks() {
        AnalyticsManager.growingIOServer.event("RestGoodsPageMoreReviewsClick", null)
    }
}
