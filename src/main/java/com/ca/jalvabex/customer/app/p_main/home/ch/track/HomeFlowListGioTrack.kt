/*
 * Sends home-feed click events to the GrowingIO server from AnalyticsManager, building each event
 * from a name and a string map. Restaurant module clicks use V2HomeRestsCompoClick with a topic
 * chosen from the module style. The goods, dine-in and local-life methods share
 * V2HomeGoodsCompoClick and differ only in their fixed topic value. The object holds no state, so
 * the methods can be called in any order.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.track

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

import com.ca.jalvabex.customer.app.restaurants.Constants
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean

object HomeFlowListGioTrack {
    /**
     * 埋点信息组件点击
     *
     * @param position item在视图中的位置
     * @param business 模块
     * @param dataTracking 参数
     */
    fun reportRecommendRestaurantClickEvent(
        position: Int,
        business: String?,
        dataTracking: InformationModuleBean.DataTrackingBean?
    ) {
        // Maps the module style name to a topic code; for example, DISCOUNT_RESTAURANT's typeName
        // gives "2", while null or any other name gives "".
        val topic = when (business) {
            Constants.InformationModuleStyle.TOP_SPEED_ZONE.typeName -> "0"
            Constants.InformationModuleStyle.MINUTE_PERIOD.typeName -> "1"
            Constants.InformationModuleStyle.DISCOUNT_RESTAURANT.typeName -> "2"
            Constants.InformationModuleStyle.ARTIFICIAL_RESTAURANT.typeName -> "3"
            else -> ""
        }
        // Missing tracking data sends empty strings, so every key is always present. The position
        // is sent as text (5 becomes "5"), and displayType is always "0".
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "V2HomeRestsCompoClick", mutableMapOf(
                    "feedfPosition" to position.toString(),
                    "topic" to topic,
                    "dealsType" to (dataTracking?.dealsType ?: ""),
                    "timeslot" to (dataTracking?.timesLot ?: ""),
                    "speedyareaID" to (dataTracking?.speedAreaId ?: ""),
                    "displayType" to "0"
                )
            )
        )
    }

    /**
     * 推荐商品点击
     *
     * @param position item在视图中的位置
     */
    fun reportRecommendGoodsClickEvent(position: Int) {
        // Topic "1" marks goods; dine-in and local-life send "3" and "4" under the same event
        // name.
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "V2HomeGoodsCompoClick",mutableMapOf(
                    "topic" to "1",
                    "feedfPosition" to position.toString(),
                    "displayType" to "0"
                )
            )
        )
    }

    /**
     * 推荐堂食商品点击
     *
     * @param position item在视图中的位置
     */
    fun reportRecommendDineInProductClickEvent(position: Int) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "V2HomeGoodsCompoClick",mutableMapOf(
                    "topic" to "3",
                    "feedfPosition" to position.toString(),
                    "displayType" to "0"
                )
            )
        )
    }

    /**
     * 推荐本地生活点击
     *
     * @param position item在视图中的位置
     */
    fun reportRecommendLocalLifeClickEvent(position: Int) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "V2HomeGoodsCompoClick",mutableMapOf(
                    "topic" to "4",
                    "feedfPosition" to position.toString(),
                    "displayType" to "0"
                )
            )
        )
    }

}
