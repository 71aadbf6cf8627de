/*
 * Sends friend-pay analytics events through the GrowingIO server obtained from AnalyticsManager.
 * Each function builds a new JSONObject, adds buttonType where it takes one, and posts the object
 * under one fixed private event name, so callers cannot change the event names.
 */
package com.ca.jalvabex.customer.app.p_order.create

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

/**
 * 友人代付数据埋点
 */

object OrderProxyPaymentTrackUtils {


    /**
     * Create_order页面埋点命名
     */
    // friendPayButton按钮展示
    private const val CREATE_ORDER_PAGE_FRIEND_PAY_VIEW = "FriendPayButtonView"

    // friendPayButton按钮点击
    private const val CREATE_ORDER_PAGE_FRIEND_PAY_CLICK = "FriendPayButtonClick"

    /**
     * OrderDetail页面埋点命名
     */
    // 友人代付页面展示时触发
    private const val ORDER_FRIEND_PAY_DETAIL_PAGE_VIEW = "FriendPayPageView"

    // 点击友人代付页面按钮触发
    private const val ORDER_FRIEND_PAY_DETAIL_PAGE_BUTTON_CLICK = "FriendPayPageButtonClick"

    /**
     * No deduplication happens here: every call posts one view event.
     */
    fun friendPayButtonView(buttonType: String) {
        val jsonObject = JSONObject()
        // 区别埋点信息 buttonType 取值见 OrderProxyPaymentButtonType
        jsonObject.put("buttonType", buttonType)
        AnalyticsManager.getGrowingIOServer().event(CREATE_ORDER_PAGE_FRIEND_PAY_VIEW, jsonObject)
    }

    fun friendPayButtonClick(buttonType: String) {
        val jsonObject = JSONObject()
        // 区别埋点信息 buttonType 取值见 OrderProxyPaymentButtonType
        jsonObject.put("buttonType", buttonType)
        AnalyticsManager.getGrowingIOServer().event(CREATE_ORDER_PAGE_FRIEND_PAY_CLICK, jsonObject)
    }

    /**
     * The only event here that is sent with an empty property object.
     */
    fun friendPayPageView() {
        val jsonObject = JSONObject()
        AnalyticsManager.getGrowingIOServer().event(ORDER_FRIEND_PAY_DETAIL_PAGE_VIEW, jsonObject)
    }

    /**
     * Same payload shape as friendPayButtonClick but under the detail-page event name, so the two
     * clicks stay separate in analytics.
     */
    fun friendPayPageButtonClick(buttonType: String) {
        val jsonObject = JSONObject()
        jsonObject.put("buttonType", buttonType)
        AnalyticsManager.getGrowingIOServer().event(ORDER_FRIEND_PAY_DETAIL_PAGE_BUTTON_CLICK, jsonObject)
    }

}
