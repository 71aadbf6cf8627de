/*
 * Opens an order's detail page straight from a bridge call, with no request sent first. orderSn,
 * businessType and rTraceId are read from the request, and a null, empty or blank orderSn fails
 * the call with a business exception before anything starts. The activity's finishing state is not
 * checked before starting.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import android.webkit.WebView

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.exceptions.UDeskBusinessException

import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.model.order.common.OrderBusinessType

/**
 * 订单详情
 */
internal class SkipOrderDetailBridgePlugin : BusinessBridgePlugin() {

    private companion object {
        private const val ORDER_SN = "orderSn"
        private const val R_TRACE_ID = "rTraceId"
        private const val BUSINESS_TYPE = "businessType"
    }

    override fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        val orderSn = getOrderSn(request)
        if (orderSn.isNullOrEmptyOrBlank()) {
            // Returning here keeps the success callback below from also firing.
            callback(Result.failure(UDeskBusinessException.get("order_sn is null")))
            return
        }
        val businessType = getBusinessType(request)
        OrderDetailActivity.startSingleTaskOrderDetailActivity(
            activity,
            orderSn,
            businessType,
            getRTraceId(request)
        )
        // Success is reported as soon as the start call returns.
        callback(Result.success(BridgeResult.success()))
    }

    private fun getOrderSn(request: BridgeRequest): String? {
        return request.getParamByKey(ORDER_SN)
    }

    private fun getRTraceId(request: BridgeRequest): String? {
        return request.getParamByKey(R_TRACE_ID)
    }

    private fun getBusinessType(request: BridgeRequest): Int {
        // Missing or non-numeric values such as "x" fall back to WM_BUSINESS_TYPE's type; "1"
        // gives 1.
        return request.getParamByKey(BUSINESS_TYPE).orEmpty()
            .toIntOrNull() ?: OrderBusinessType.WM_BUSINESS_TYPE.type
    }
}
