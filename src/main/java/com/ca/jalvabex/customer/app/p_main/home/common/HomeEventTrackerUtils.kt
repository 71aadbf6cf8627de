/*
 * Sends home-page analytics events to the GrowingIO server obtained from AnalyticsManager, each
 * under one private event-name constant. Most methods build a fresh JSONObject of properties:
 * empty for the local-reply events, and a single deviceType of "0" for the NewComponent events.
 * The pay-code click passes null instead. No state is shared, so the methods can be called in any
 * order.
 */
package com.ca.jalvabex.customer.app.p_main.home.common

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

/**
 * desc: 首页事件上报
 */
object HomeEventTrackerUtils {

    /**首页本地回复查看事件*/
    private const val HOME_PAGE_LOCAL_REPLY_VIEW = "HomePageLocalReplyView"

    /**首页中本地回复点击事件*/
    private const val HOME_PAGE_LOCAL_REPLY_CLICK = "HomePageLocalReplyClick"

    /**首页浮窗点击*/
    private const val HOME_PAGE_PAY_CODE_CLICK = "HomePagePayCodeClick"

    /**冠名卡浏览*/
    private const val EVENT_NEW_COMPONENT_VIEW = "NewComponentView"

    /**冠名卡使用点击*/
    private const val EVENT_NEW_COMPONENT_CLICK_USE = "NewComponentClickUse"

    /**冠名卡VIP入口点击*/
    private const val EVENT_NEW_COMPONENT_CLICK_VIP = "NewComponentClickVip"

    /**详情页冠名卡模块有效展示数*/
    private const val EVENT_DETAIL_PAGE_COMPONENT_VIEW = "DetailPageNewComponentView"

    /**
     * 首页本地回复浏览事件
     */
    fun homePageLocalReplyView() {
        // An empty object is sent, so the event carries the name alone with no custom properties.
        val params = JSONObject()
        AnalyticsManager.getGrowingIOServer().event(HOME_PAGE_LOCAL_REPLY_VIEW, params)
    }

    /**
     * 首页本地回复点击事件
     */
    fun homePageLocalReplyClick() {
        val params = JSONObject()
        AnalyticsManager.getGrowingIOServer().event(HOME_PAGE_LOCAL_REPLY_CLICK, params)
    }

    /**
     * 冠名卡浏览事件
     */
    fun newComponentViewEvent() {
        val params = JSONObject()
        // deviceType is always the string "0" here; nothing in these methods varies it.
        params.put("deviceType", "0")
        AnalyticsManager.getGrowingIOServer().event(EVENT_NEW_COMPONENT_VIEW, params)
    }

    /**
     * 冠名卡使用点击事件
     */
    fun newComponentClickUseEvent() {
        val params = JSONObject()
        params.put("deviceType", "0")
        AnalyticsManager.getGrowingIOServer().event(EVENT_NEW_COMPONENT_CLICK_USE, params)
    }

    /**
     * 冠名卡VIP入口点击事件
     */
    fun newComponentClickVipEvent() {
        val params = JSONObject()
        params.put("deviceType", "0")
        AnalyticsManager.getGrowingIOServer().event(EVENT_NEW_COMPONENT_CLICK_VIP, params)
    }

    /**
     * 详情页冠名卡模块有效展示数
     */
    fun detailPageNewComponentViewEvent() {
        val params = JSONObject()
        params.put("deviceType", "0")
        AnalyticsManager.getGrowingIOServer().event(EVENT_DETAIL_PAGE_COMPONENT_VIEW, params)
    }

    /**
     * 首页浮窗点击事件
     */
    fun homePayCodeClickEvent() {
        // Unlike the other events, null is passed as the property object rather than an empty
        // JSONObject.
        AnalyticsManager.getGrowingIOServer().event(HOME_PAGE_PAY_CODE_CLICK, null)
    }

}
