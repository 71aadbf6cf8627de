/*
 * Sends after-sales analytics events through the GrowingIO server from AnalyticsManager. Each
 * method builds a fresh JSONObject of properties and posts it under a private event name, so
 * callers never pass event names themselves. The public position constants are the only accepted
 * values for the customer-help click.
 */
package com.ca.jalvabex.customer.app.p_order.services

import ca.jalvabex.android.analytics.AnalyticsManager

import org.json.JSONObject

object OrderServiceEventTrackerUtils {

    private const val AFTER_SALES_DETAIL_CANCEL_APPLY_CLICK = "InfoDetailPageCancelIconClick"
    private const val AFTER_SALES_DETAIL_APPLY_CUSTOMER_HELP_CLICK = "ApplyCustomerHelpClick"

    /**
     * Pass one of these two to applyCustomerHelpClick as its helpPosition property.
     */
    const val POSITION_BTN_CLICK = "1"
    const val POSITION_PROGRESS_DES_CLICK = "2"

    /**
     * @param clickPosition 点击类型，1代表点击“联系客服”按钮，2代表点击审核进度描述的“联系客服”文字
     */
    fun applyCustomerHelpClick(clickPosition: String) {
        val jsonObject = JSONObject()
        jsonObject.put("helpPosition", clickPosition)
        AnalyticsManager.getGrowingIOServer().event(
            AFTER_SALES_DETAIL_APPLY_CUSTOMER_HELP_CLICK,
            jsonObject
        )
    }

    /**
     * With org.json, putting a null value removes the key. A null orderSn therefore sends the
     * event without an orderID property, rather than with a null one.
     */
    fun cancelApplyClick(orderType: String?, orderSn: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("orderType", orderType)
        jsonObject.put("orderID", orderSn)
        AnalyticsManager.getGrowingIOServer().event(
            AFTER_SALES_DETAIL_CANCEL_APPLY_CLICK,
            jsonObject
        )
    }
}
