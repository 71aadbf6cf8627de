/*
 * Sends payment-success and order-page analytics events through the analytics manager's event
 * sender, with one method per event. Each method builds an org.json JSONObject of parameters, or
 * passes null when the event has none, and fires it at once. The object holds no state, so its
 * methods can be called in any order.
 */
package com.ca.jalvabex.android.orders.complete

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

object OrderPaySuccessTrackUtil {
    private const val EVENT_SOURCE = "eventSource"
    private const val SCENE = "scene"

    private const val EVENT_PAY_SUCCESS_DETAIL_ICON_CLICK = "PaySuccessPageViewDetailsIconClick"
    private const val EVENT_REVIEW_POPUP_VIEW = "ReviewsPopupView"
    private const val EVENT_PUSH_VIEW_CLICK = "PushEnableReminderClick"
    private const val EVENT_ORDER_PAY_SUCCESS = "PaySuccess"
    private const val ORDER_ID = "orderID"
    private const val PAY_METHOD = "payMethod"
    private const val ORDER_TYPE = "orderType"

    const val PAY_SUCCESS = "1pqm49"
    const val PAY_SUCCESS_FIRST = "srs96i"
    const val TITLE = "title"
    const val URL = "url"
    private const val EVENT_ORDER_PAGE_ADVERTISEMENT_VIEW = "OrderPageAdvertisementView"
    private const val EVENT_ORDER_PAGE_ADVERTISEMENT_CLICK = "OrderPageAdvertisementClick"

    /**
     * 下单成功页“查看详情”图标点击
     */
    fun paySuccessDetailClickEvent() {
        AnalyticsManager.growingIOServer.event(EVENT_PAY_SUCCESS_DETAIL_ICON_CLICK, null)
    }

    /**
     * 评价弹窗的曝光
     */
    fun reviewPopupViewEvent() {
        val params = JSONObject()
        params.put(SCENE, "1")
        AnalyticsManager.growingIOServer.event(EVENT_REVIEW_POPUP_VIEW, params)
    }

    /**
     * 点击”去开启通知“提醒
     */
    fun pushViewClickEvent() {
        val params = JSONObject()
        params.put(EVENT_SOURCE, "3")
        AnalyticsManager.growingIOServer.event(EVENT_PUSH_VIEW_CLICK, params)
    }

    /**
     * 统计埋点
     * 下单成功
     */
    fun payOrderSuccessEvent(orderSn: String?, payType: String?, shippingType: Int?) {
        val params = JSONObject()
        // org.json drops a key whose value is null, so a null order number, pay type or shipping
        // type leaves that field out of the event rather than sending a JSON null.
        params.put(ORDER_ID, orderSn)
        params.put(PAY_METHOD, payType)
        // The shipping type goes out as text, for example 2 becomes "2".
        params.put(ORDER_TYPE, shippingType?.toString())
        AnalyticsManager.growingIOServer.event(EVENT_ORDER_PAY_SUCCESS, params)
    }

    fun reportOrderPageAdvertisementView(title: String?, url: String?, asStyleType: Int?) {
        AnalyticsManager.growingIOServer.event(EVENT_ORDER_PAGE_ADVERTISEMENT_VIEW, JSONObject().apply {
            put(TITLE, title)
            put(URL, url)
            // asStyleType is sent under eventType as a number, not turned into a string as the
            // order type is; a null value leaves the key out.
            put("eventType", asStyleType)
        })
    }

    /**
     * Takes the same parameters and builds the same payload as the view report; only the event
     * name differs.
     */
    fun reportOrderPageAdvertisementClick(title: String?, url: String?, asStyleType: Int?) {
        AnalyticsManager.growingIOServer.event(EVENT_ORDER_PAGE_ADVERTISEMENT_CLICK, JSONObject().apply {
            put(TITLE, title)
            put(URL, url)
            put("eventType", asStyleType)
        })
    }
}
