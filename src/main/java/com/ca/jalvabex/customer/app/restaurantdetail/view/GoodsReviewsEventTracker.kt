/*
 * Reports the goods reviews page-view event to the growingIO server, with no parameters attached.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import ca.jalvabex.android.analytics.AnalyticsManager

/**
 * 商品评价列表数据统计
 */
object GoodsReviewsEventTracker {

    /**
     * 进入页面
     */
    fun reportRestGoodsPageMoreReviewsView() {
        AnalyticsManager.growingIOServer.event("RestGoodsPageMoreReviewsView", null)
    }
}
