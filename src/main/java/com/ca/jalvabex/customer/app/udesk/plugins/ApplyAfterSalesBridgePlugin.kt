/*
 * Starts an after-sales application for an order when the web page asks for one. onCreate builds
 * three order use cases tied to the hosting activity and onDestroy destroys them, so onProcessing
 * relies on onCreate having run first; before that the use cases are null and every network step
 * is skipped by the safe calls. The flow reads the order number and shipping type from the
 * request, makes sure a pickup order is marked received, fetches refund reasons, shows a reason
 * picker and opens the submit screen with the chosen reason. The bridge callback gets success at
 * once, before any of this asynchronous work finishes.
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
import com.ca.jalvabex.model.order.service.OrderRefundReasonListModel
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.android.orders.detail.views.dialogs.PickupAfterSalesDialog
import com.ca.jalvabex.customer.app.aftersales.view.AfterSalesSubmitActivity
import com.ca.jalvabex.customer.app.p_order.services.view.widget.OrderAfterSalesReasonDialog
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.GetOrderRefundReasonListUseCase
import com.ca.jalvabex.domain.orders.OrderReceivedUseCase
import com.ca.jalvabex.domain.orders.PickupReceivedRequest
import com.ca.jalvabex.domain.orders.QueryOrderStatusParams
import com.ca.jalvabex.domain.orders.QueryOrderStatusUseCase
import com.ca.jalvabex.model.order.aftersale.AfterSalesReasonEntity
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.OrderStatusBean

class ApplyAfterSalesBridgePlugin : BusinessBridgePlugin(), LifecycleListener {

    /**
     * Keys used to read the order number, business type and shipping type from the bridge request
     * parameters.
     */
    companion object {
        private const val ORDER_SN = "orderSn"
        private const val BUSINESS_TYPE = "businessType"
        private const val ORDER_SHIPPING_TYPE = "shippingType"
    }

    /**
     * Created in onCreate and destroyed in onDestroy, like the two use cases below; null until
     * onCreate runs.
     */
    private var mGetRefundReasonUseCase: GetOrderRefundReasonListUseCase? = null

    private var mPickupReceivedUseCase: OrderReceivedUseCase? = null

    private var mQueryOrderStatusUseCase: QueryOrderStatusUseCase? = null

    /**
     * One repository instance is handed to all three use cases.
     */
    private val mOrderApiRepository: OrderApiRepository = OrderApiRepository()

    override fun onCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        super.onCreate(activity, savedInstanceState)
        mGetRefundReasonUseCase = GetOrderRefundReasonListUseCase(activity, mOrderApiRepository)
        mPickupReceivedUseCase = OrderReceivedUseCase(activity, mOrderApiRepository)
        mQueryOrderStatusUseCase = QueryOrderStatusUseCase(activity, mOrderApiRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        mGetRefundReasonUseCase?.destroy()
        mPickupReceivedUseCase?.destroy()
        mQueryOrderStatusUseCase?.destroy()
    }

    override fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        // A null, empty or blank order number fails the bridge call at once and starts no work.
        val orderSn = getOrderSn(request)
        if (orderSn.isNullOrEmptyOrBlank()) {
            callback.invoke(Result.failure(UDeskBusinessException.get("order_sn or params is null")))
            return
        }
        val shippingType = getShippingType(request)
        val businessType = getBusinessType(request)
        // The steps are chained through callbacks: receive the order if needed, then load reasons,
        // then show the picker, then open the submit screen. Any step whose success callback never
        // fires stops the chain there.
        applyAfterSalesWithShippingType(activity, orderSn!!, shippingType) {
            queryAfterSalesOrder(orderSn, businessType.toString()) {
                displayAfterSalesOrderDialog(activity, it) {
                    AfterSalesSubmitActivity.startAfterSalesSubmitActivity(
                        activity, orderSn, null,
                        shippingType.toString(),
                        it.refundType?.toString(),
                        it.refundDesc
                    )
                }
            }
        }
        // This runs right after the chain is started, so the page is told success even if a later
        // step fails or the user picks nothing.
        callback.invoke(Result.success(BridgeResult.success()))
    }

    /**
     * 待收货提示弹窗
     */
    private fun showAfterSalesOrderConfirmDialog(activity: UDeskSessionActivity, confirm: () -> Unit) {
        PickupAfterSalesDialog.showAfterSalesOrderConfirmDialog(activity, confirm)
    }

    /**
     * 自提订单先对订单进行收货
     */
    private fun applyAfterSalesWithShippingType(
        activity: UDeskSessionActivity,
        orderSn: String,
        shippingType: String?,
        result: () -> Unit
    ) {
        // Only shippingType "0" is treated as pickup; null or any other value goes straight on to
        // the reason list.
        if (isPickupShippingType(shippingType)) {
            pickupReceivedAndAfterSales(orderSn) {
                // Completed, closed or cancelled orders need no receipt step and go straight on.
                if (it) {
                    result.invoke()
                    return@pickupReceivedAndAfterSales
                }
                // The status reply arrives later, so the activity may already be closing; in that
                // case no dialog is shown and the chain ends.
                if (activity.isFinishing || activity.isDestroyed) {
                    return@pickupReceivedAndAfterSales
                }
                // For a pickup order still open, confirming the dialog is the only path onward: it
                // marks the order received and then continues.
                showAfterSalesOrderConfirmDialog(activity) {
                    pickupAutoReceived(orderSn) {
                        result.invoke()
                    }
                }
            }
        } else {
            result.invoke()
        }
    }

    private fun isPickupShippingType(shippingType: String?): Boolean {
        return shippingType == "0"
    }

    /**
     * 需要先查询订单状态，已完成、关闭或取消的订单直接继续
     */
    private fun pickupReceivedAndAfterSales(orderSn: String, result: (Boolean) -> Unit) {
        // The callback is held until the status query returns.
        queryOrderStatus(orderSn) {
            result.invoke(it.isComplete() || it.isClose() || it.isCancel())
        }
    }

    /**
     * 自提订单-收货
     */
    private fun pickupAutoReceived(orderSn: String, block: () -> Unit) {
        mPickupReceivedUseCase?.ktxExecute2Inner(UseCaseExecuteOption<PickupReceivedRequest, Any, ExtraData>().apply {
            // Only onSuccess is set, so a failed receipt call leaves the chain stopped without
            // continuing to the reason list.
            request = PickupReceivedRequest(orderSn, 0, "UDeskAfterSalesFinishOrder")
            onSuccess = {
                block.invoke()
            }
        })
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderStatus(orderSn: String, block: (OrderStatusBean) -> Unit) {
        mQueryOrderStatusUseCase?.ktxExecute2Inner(UseCaseExecuteOption<QueryOrderStatusParams, OrderStatusBean, ExtraData>().apply {
            request = QueryOrderStatusParams(orderSn)
            onSuccess = {
                it?.data?.run {
                    block.invoke(this)
                }
            }
        })
    }

    private fun queryAfterSalesOrder(orderSn: String, businessType: String, block: (List<AfterSalesReasonEntity>) -> Unit) {
        mGetRefundReasonUseCase?.ktxExecute2Inner(UseCaseExecuteOption<String, OrderRefundReasonListModel, ExtraData>().apply {
            request = orderSn
            onSuccess = {
                it?.data?.run {
                    this.reasonList?.let {
                        // A null or empty reason list shows no dialog, so nothing further happens
                        // for this request.
                        if (it.isNotEmpty()) block.invoke(it)
                    }
                }
            }
        })
    }

    private fun displayAfterSalesOrderDialog(
        activity: UDeskSessionActivity,
        data: List<AfterSalesReasonEntity>,
        clickBlock: (AfterSalesReasonEntity) -> Unit
    ) {
        // Guards against showing a dialog on an activity that closed while the reason list was
        // loading.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        OrderAfterSalesReasonDialog(activity, data) { item, dialog ->
            item?.let(clickBlock)
            dialog.dismissDialog()
        }.showDialog()
    }

    private fun getOrderSn(request: BridgeRequest): String? = request.getParamByKey(ORDER_SN)

    private fun getBusinessType(request: BridgeRequest): Int {
        // A missing or non-numeric value, such as "abc", falls back to the type of
        // WM_BUSINESS_TYPE.
        return request.getParamByKey(BUSINESS_TYPE)?.toIntOrNull() ?: OrderBusinessType.WM_BUSINESS_TYPE.type
    }

    private fun getShippingType(request: BridgeRequest): String? = request.getParamByKey(ORDER_SHIPPING_TYPE)
}
