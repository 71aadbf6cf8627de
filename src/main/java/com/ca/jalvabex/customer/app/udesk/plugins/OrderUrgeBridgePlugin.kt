/*
 * Handles a bridge call that urges an order, then opens that order's detail page. onProcessing
 * reads orderSn, businessType and rTraceId and rejects a blank orderSn. It then hands orderSn to
 * the urge use case, and on success toasts any alert and starts the detail page. The use case
 * exists only between onCreate and onDestroy, so calls arriving outside that window send nothing.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.LifecycleListener
import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.exceptions.UDeskBusinessException
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner

import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.UrgeOrderV2UseCase
import com.ca.jalvabex.model.order.detail.UrgeOrderBeanResultBean
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.order.common.OrderBusinessType

import jalvabex.common.android.prompt.toast.FTToast

/**
 * 催单
 */
internal class OrderUrgeBridgePlugin : BusinessBridgePlugin(), LifecycleListener {

    companion object {
        private const val ORDER_SN = "orderSn"
        private const val R_TRACE_ID = "rTraceId"
        private const val BUSINESS_TYPE = "businessType"
    }

    /**
     * Null until onCreate runs; while null, doStartUrgeOrder sends nothing and the continuation
     * never fires.
     */
    private var mOrderUrgeUseCase: UrgeOrderV2UseCase? = null

    override fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        val orderSn = getOrderSn(request)
        // isNullOrEmptyOrBlank covers null, empty and whitespace-only values, so "  " is rejected
        // here and the later orderSn!! cannot throw.
        if (orderSn.isNullOrEmptyOrBlank()) {
            callback(Result.failure(UDeskBusinessException.get("order_sn or params is null")))
            return
        }
        val businessType = getBusinessType(request)
        val rTraceId = getRTraceId(request)
        // The detail page opens only from this continuation, after the urge request answers; the
        // alert is toasted against the application context, not the activity.
        doStartUrgeOrder(orderSn!!) { alert ->
            if (alert.isNotNullOrEmptyOrBlank()) {
                FTToast.showToast(BaseApplication.getApplication(), alert!!)
            }
            startOrderDetail(activity, orderSn, businessType, rTraceId)
        }
        // Success goes back to the page at once, before the urge request finishes, so the page
        // never hears how the urge itself ended.
        callback(Result.success(BridgeResult.success()))
    }

    /**
     * 订单详情
     */
    private fun startOrderDetail(
        activity: UDeskSessionActivity,
        orderSn: String,
        businessType: Int,
        rTraceId: String?
    ) {
        // The continuation can arrive after the session activity has begun closing, so the start
        // is skipped then.
        if (!activity.isFinishing && !activity.isDestroyed) {
            OrderDetailActivity.startSingleTaskOrderDetailActivity(
                activity,
                orderSn,
                businessType,
                rTraceId
            )
        }
    }

    /**
     * 催单
     */
    private fun doStartUrgeOrder(orderSn: String, block: ((String?) -> Unit)?) {
        // The block is held strongly by the success callback so the result always reaches it.
        mOrderUrgeUseCase?.ktxExecute2Inner(UseCaseExecuteOption<String, UrgeOrderBeanResultBean, ExtraData>().apply {
            request = orderSn
            // block is invoked only here, so the detail page opens only after a successful urge;
            // alert is null when the response or its data is null.
            onSuccess = {
                block?.invoke(it?.data?.alert)
            }
        })
    }

    private fun getRTraceId(request: BridgeRequest): String? {
        return request.getParamByKey(R_TRACE_ID)
    }

    private fun getBusinessType(request: BridgeRequest): Int {
        // Null becomes "", toIntOrNull gives null, and WM_BUSINESS_TYPE's type is used; "2" gives
        // 2, "abc" gives the default.
        return request.getParamByKey(BUSINESS_TYPE).orEmpty()
            .toIntOrNull() ?: OrderBusinessType.WM_BUSINESS_TYPE.type
    }

    private fun getOrderSn(request: BridgeRequest): String? {
        return request.getParamByKey(ORDER_SN)
    }

    override fun onCreate(
        activity: AppCompatActivity,
        onSaveInstanceState: Bundle?
    ) {
        super.onCreate(activity, onSaveInstanceState)
        mOrderUrgeUseCase = UrgeOrderV2UseCase(activity, OrderApiRepository())
    }

    override fun onDestroy() {
        super.onDestroy()
        mOrderUrgeUseCase?.destroy()
    }
}
