/*
 * Handles the cancel-order bridge call. It validates the order number and reports a cancel-order
 * button click to the message service. Only after that report succeeds does it open the order
 * detail screen. The report use case is built in onCreate from the activity and destroyed in
 * onDestroy, so reporting depends on those lifecycle callbacks. The bridge callback gets success
 * right away, without waiting for the report or the screen.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.LifecycleListener
import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.exceptions.UDeskBusinessException
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.datasource.message.repositorys.MessageServiceApiRepositoryImpl
import com.ca.jalvabex.domain.message.ReportUDeskButtonClickParam
import com.ca.jalvabex.domain.message.ReportUDeskButtonClickUseCase
import com.ca.jalvabex.model.order.common.OrderBusinessType

class CancelOrderBridgePlugin : BusinessBridgePlugin(), LifecycleListener {
    private val repository = MessageServiceApiRepositoryImpl()
    /**
     * Nullable because building it needs the activity that only arrives in onCreate.
     */
    private var mReportButtonClickUseCase: ReportUDeskButtonClickUseCase? = null
    override fun onCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        super.onCreate(activity, savedInstanceState)
        mReportButtonClickUseCase = ReportUDeskButtonClickUseCase(activity, repository)
    }

    override fun onDestroy() {
        super.onDestroy()
        mReportButtonClickUseCase?.destroy()
    }

    override fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        val orderSn = getOrderSn(request)
        // A missing, empty or blank order number fails the call, and nothing is reported.
        if (orderSn.isNullOrEmptyOrBlank()) {
            callback(Result.failure(UDeskBusinessException.get("order_sn is null")))
            return
        }
        val businessType = getBusinessType(request)
        // The non-null assertion holds because the check above has already returned on null.
        reportUDeskButtonClick(orderSn!!, success = {
            startOrderDetailActivity(activity, orderSn, businessType, getRTraceId(request))
        })
        // Success is sent no matter how the report turns out. A failed report only means the
        // detail screen never opens.
        callback(Result.success(BridgeResult.success()))
    }

    /**
     * 上报 UDESK 某个按钮被点击
     * @param success 上报成功回调
     */
    private fun reportUDeskButtonClick(orderSn: String, success: () -> Unit) {
        // Held until the report returns; the use case is destroyed with the session page.
        // Before onCreate or after a null use case, nothing is reported and the order screen never
        // opens.
        mReportButtonClickUseCase?.let { useCase ->
            val option = UseCaseExecuteOption<ReportUDeskButtonClickParam, Any, ExtraData>()
            // Pairs the order number with the fixed button identifier CANCEL_ORDER.
            option.request = ReportUDeskButtonClickParam(orderSn, UDESK_BUTTON_CANCEL_ORDER)
            // Only success leads to navigation, because no failure handler is set on this option.
            option.onSuccess = {
                success.invoke()
            }
            useCase.ktxExecute2Inner(option)
        }
    }

    private fun startOrderDetailActivity(
        activity: UDeskSessionActivity,
        orderSn: String,
        businessType: Int,
        rTraceId: String?
    ) {
        // The report finishes asynchronously, and the session page may have closed by then, so the
        // launch is skipped.
        if (activity.isFinishing || activity.isDestroyed) return
        OrderDetailActivity.startSingleTaskOrderDetailActivity(activity, orderSn, businessType, rTraceId)
    }

    private fun getOrderSn(request: BridgeRequest): String? {
        return request.getParamByKey(ORDER_SN)
    }

    private fun getRTraceId(request: BridgeRequest): String? {
        return request.getParamByKey(R_TRACE_ID)
    }

    private fun getBusinessType(request: BridgeRequest): Int {
        // A missing or non-numeric value falls back to the WM business type. For example, "2"
        // gives 2, while "abc" or no value gives the default.
        return request.getParamByKey(BUSINESS_TYPE)?.toIntOrNull() ?: OrderBusinessType.WM_BUSINESS_TYPE.type
    }

    private companion object {
        /**
         * 取消订单
         */
        private const val UDESK_BUTTON_CANCEL_ORDER = "CANCEL_ORDER"
        /**
         * These keys are looked up in the bridge request parameters, so they must match the names
         * the web page sends.
         */
        private const val ORDER_SN = "orderSn"
        private const val BUSINESS_TYPE = "businessType"
        private const val R_TRACE_ID = "rTraceId"
    }
}
