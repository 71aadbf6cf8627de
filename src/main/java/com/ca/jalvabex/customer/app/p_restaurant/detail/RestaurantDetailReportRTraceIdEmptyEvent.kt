/*
 * Sends diagnostic events through SentryMetrics.catchEvent when a restaurant detail page is opened
 * from a given source without an RTraceId, or without a restaurant id. Each method passes a module
 * name, a fixed event key and a Chinese description. The two link methods also pass the link in an
 * extra map. Callers can reach one shared, lazily created object through instance.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail

import ca.jalvabex.android.metrics.SentryMetrics

/**
 * 商家详情——RTraceId为空上报
 */
class RestaurantDetailReportRTraceIdEmptyEvent {
    /*******************************RTraceId为空 start*******************************/
    /**
     * RTraceId为空——信息流推荐菜品
     */
    fun reportRecommendGoodsEvent() {
        SentryMetrics.catchEvent(MODULE, "recommend_goods", "信息流推荐菜品")
    }

    /**
     * RTraceId为空——商家收藏列表
     */
    fun reportFavoriteEvent() {
        SentryMetrics.catchEvent(MODULE, "favorite", "商家收藏列表")
    }

    /**
     * RTraceId为空——大图推荐菜品
     */
    fun reportEnRecommendGoodsEvent() {
        SentryMetrics.catchEvent(MODULE, "en_recommend_goods", "大图推荐菜品")
    }

    /**
     * RTraceId为空——菜品落地页
     */
    fun reportGoodsLandingPageEvent() {
        SentryMetrics.catchEvent(MODULE, "goods_landing_page", "菜品落地页")
    }

    /**
     * RTraceId为空——旧版link规则跳转
     */
    fun reportOldLinkEvent(link: String) {
        // The link string goes in a map under the key "link", which is passed along with the
        // event.
        SentryMetrics.catchEvent(MODULE, "old_link", "旧版link规则跳转", mapOf("link" to link))
    }

    /**
     * RTraceId为空——link规则跳转
     */
    fun reportLinkEvent(link: String) {
        SentryMetrics.catchEvent(MODULE, "link", "link规则跳转", mapOf("link" to link))
    }

    /**
     * RTraceId为空——团好饭菜品详情页跳转
     */
    fun reportFanDealsGoodDetailEvent() {
        SentryMetrics.catchEvent(MODULE, "fan_deals_good_detail", "团好饭菜品详情页跳转")
    }

    /**
     * RTraceId为空——订单跳转
     */
    fun reportOrderStartStoreEvent() {
        SentryMetrics.catchEvent(MODULE, "order_start_store", "订单跳转")
    }

    /**
     * RTraceId为空——我的评价页
     */
    fun reportMyEvaluateEvent() {
        SentryMetrics.catchEvent(MODULE, "my_evaluate", "我的评价页")
    }
    /*******************************RTraceId为空 end*******************************/

    /*******************************商家id为空上报 start*******************************/
    /**
     * 商家id为空上报
     */
    fun reportRestaurantIdEmptyEvent() {
        // Uses RESTAURANT_DETAIL_MODULE instead of MODULE, so this event is reported under a
        // different module name from every other method in this class.
        SentryMetrics.catchEvent(RESTAURANT_DETAIL_MODULE, "restaurant_id_empty", "商家id为空")
    }
    /*******************************商家id为空上报 end*******************************/

    companion object {
        // 商家详情模块名
        const val RESTAURANT_DETAIL_MODULE = "Restaurant_Detail"
        // 上报模块名，上报RTraceId为空时的模块名
        const val MODULE = "Restaurant_Detail_RTraceId_Empty"

        /**
         * With SYNCHRONIZED lazy, the first access from any thread creates the object once, and
         * every later access returns that same object.
         */
        val instance: RestaurantDetailReportRTraceIdEmptyEvent by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RestaurantDetailReportRTraceIdEmptyEvent()
        }
    }
}
