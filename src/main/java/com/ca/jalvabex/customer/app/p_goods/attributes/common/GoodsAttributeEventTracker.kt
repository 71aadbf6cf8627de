/*
 * Sends the fixed RestGoodsSpecPageView event, with null properties, through the growingIOServer
 * analytics channel.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common

import ca.jalvabex.android.analytics.AnalyticsManager

object GoodsAttributeEventTracker {

    /**
     * 埋点 -- 进入商品属性弹窗
     */
    fun reportRestGoodsPageView(){
        AnalyticsManager.growingIOServer.event("RestGoodsSpecPageView", null)
    }
}
