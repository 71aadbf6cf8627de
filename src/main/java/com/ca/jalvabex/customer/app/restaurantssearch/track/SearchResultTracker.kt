/*
 * Sends search-result analytics events through the GrowingIO server obtained from
 * AnalyticsManager, one method per event. The single instance is created lazily on first access to
 * instance, because the constructor is private. Each send method builds a fresh HashMap with one
 * key and passes it, with a fixed event name, to AnalyticsEvent.create. The tab-bar browse event
 * passes null instead of a map. No method keeps mutable state, so the methods can be called in any
 * order.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.track

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import com.ca.jalvabex.customer.business.gioTracker.BaseEventTracker

/**
 * 搜索结果埋点类
 */
class SearchResultTracker private constructor() : BaseEventTracker() {

    companion object {
        /**
         * The lazy delegate is synchronized by default, so concurrent first callers all receive
         * the same tracker.
         */
        val instance by lazy { SearchResultTracker() }

        //搜索结果点击查看商家事件
        private const val EVENT_DP_MERCHANT_CLICK = "AppDPMerchantClick"

        //搜索结果点击查看商品事件
        private const val EVENT_DP_PRODUCT_CLICK = "AppDPItemClick"

        //参数key：dataType -> pageType
        private const val PARAMS_PAGE_TYPE = "pageType"

        //参数key：topic
        private const val PARAMS_TOPIC = "topic"

        //参数：1:查询模式 2:推荐模式
        const val PARAMS_VALUE_DATA_TYPE_SEARCH = "1"
        const val PARAMS_VALUE_DATA_TYPE_RECOMMEND = "2"

        //参数key：直达搜索词
        private const val PARAMS_VALUE_SEARCH_WORD_REDIRECT = "word"

        //搜索结果点击TabBar
        private const val EVENT_SEARCH_RESULT_TAB_BAR_CLICK = "V2SearchTabClick"

        //搜索结果浏览TabBar
        private const val EVENT_SEARCH_RESULT_TAB_BAR_BROWSE = "V2SearchTabView"

        //搜索结果内搜索直达
        private const val EVENT_SEARCH_WORD_REDIRECT = "V2SearchWordRedirect"
    }

    /**
     * 搜索结果点击查看商家事件
     */
    fun sendDpMerchantClickEvent(dataType: String) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(EVENT_DP_MERCHANT_CLICK, HashMap<String, String>().apply {
                // The caller's dataType is sent under the pageType key. For example,
                // PARAMS_VALUE_DATA_TYPE_RECOMMEND produces pageType=2.
                put(PARAMS_PAGE_TYPE, dataType)
            })
        )
    }

    /**
     * 搜索结果点击查看商品事件
     */
    fun sendDpProductClickEvent(dataType: String) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(EVENT_DP_PRODUCT_CLICK, HashMap<String, String>().apply {
                put(PARAMS_PAGE_TYPE, dataType)
            })
        )
    }

    /**
     * 搜索结果Tab栏点击事件
     */
    fun sendSearchResultTabBarClickEvent(topic: String) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(EVENT_SEARCH_RESULT_TAB_BAR_CLICK, HashMap<String, String>().apply {
                // The topic is recorded as given, with no check for empty strings.
                put(PARAMS_TOPIC, topic)
            })
        )
    }

    /**
     * 搜索结果Tab栏浏览事件
     */
    fun sendSearchResultTabBarBrowseEvent() {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(EVENT_SEARCH_RESULT_TAB_BAR_BROWSE, null)
        )
    }

    /**
     * 搜索结果页内再次搜索直达事件
     */
    fun sendSearchWordRedirectEvent(keyWord: String) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(EVENT_SEARCH_WORD_REDIRECT, HashMap<String, String>().apply {
                // The keyword is sent under the key "word".
                put(PARAMS_VALUE_SEARCH_WORD_REDIRECT, keyWord)
            })
        )
    }

}
