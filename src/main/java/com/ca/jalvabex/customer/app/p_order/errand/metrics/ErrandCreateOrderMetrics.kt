/*
 * Records each step of the errand order flow to Sentry: entry addresses, pre order, create order,
 * payment and completion status. Most public methods first add a breadcrumb that holds the input's
 * toString under one event key. They then check the fields the flow depends on and report a typed
 * exception for each one that is missing or bad. The object holds only constants, so its methods
 * can be called in any order and any number of times.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandCreateOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemWeightData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandPreOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandCreateOrderRequest
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressViewData
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel

object ErrandCreateOrderMetrics {

    private const val MODULE_NAME = "errand_order"

    /**
     * Event key shared by the breadcrumbs and the exception reports, so both are tied to the same
     * flow.
     */
    private const val EVENT_KEY = "errand_create_order"

    /**
     * Both addresses are logged, but a report is sent only when both are null; a single null
     * address is logged and not reported.
     */
    fun metricsIntentData(address1: ErrandAddressViewData?, address2: ErrandAddressViewData?) {
        reportBreadcrumbMetrics("跑腿预下单页入参", "address1" to address1.toString(), "address2" to address2.toString())
        if (address1 == null && address2 == null) {
            reportSentryMetrics(ErrandCreateOrderIntentDataException("both addresses are null"))
        }
    }

    fun metricsPreOrderRequest(request: ErrandCreateOrderRequest?) {
        reportBreadcrumbMetrics("跑腿预下单请求参数", "ErrandCreateOrderRequest" to request.toString())
    }

    fun metricsPreOrderResponse(errandPreOrderData: ErrandPreOrderData?) {
        reportBreadcrumbMetrics("跑腿预下单响应数据", "ErrandPreOrderData" to errandPreOrderData.toString())
        // These two checks are independent. A null response also has a null process id, so it
        // reaches the second check too and produces two reports.
        if (errandPreOrderData == null)
            reportSentryMetrics(ErrandPreOrderResponseException("pre order response is null"))
        if (errandPreOrderData?.confirmOrderProcessId.isNullOrEmptyOrBlank())
            reportSentryMetrics(ErrandPreOrderResponseException("pre order response miss pivotal value: confirmOrderProcessId is empty"))
    }

    /**
     * Adds no breadcrumb and only validates the data.
     */
    fun metricsOrderWeightData(data: ErrandItemWeightData?) {
        if (data == null) {
            reportSentryMetrics(ErrandOrderWeightDataException("ErrandItemWeightData is empty"))
        } else {
            // Null checks come before the !! reads so those reads are never reached with null.
            // Valid means minRange is at least 0 and not above maxRange. For example, min 2 with
            // max 1 is reported, and min 0 with max 0 passes.
            if (data.minRange == null || data.minRange!! < 0
                || data.maxRange == null || data.minRange!! > data.maxRange!!) {
                reportSentryMetrics(ErrandOrderWeightDataException("ErrandItemWeightData is error : $data"))
            }
        }
    }

    fun metricsCreateOrderRequest(request: ErrandCreateOrderRequest?) {
        reportBreadcrumbMetrics("跑腿创建订单请求参数", "ErrandCreateOrderRequest" to request.toString())
        // A null request is only logged and not reported, unlike a null response in the method
        // below.
        if (request != null) {
            if (request.getOrderProcessId().isNullOrEmptyOrBlank())
                reportSentryMetrics(ErrandOrderCreateRequestException("create order request miss pivotal value: confirmOrderProcessId is null"))
            if (request.getClientSecret().isNullOrEmptyOrBlank())
                reportSentryMetrics(ErrandOrderCreateRequestException("create order request miss pivotal value: clientPaymentContextParameter is null"))
        }
    }

    /**
     * Each missing field is reported on its own, so one response can produce two reports.
     */
    fun metricsCreateOrderResponse(order: ErrandCreateOrderData?) {
        reportBreadcrumbMetrics("跑腿创建订单响应数据", "ErrandCreateOrderData" to order.toString())
        if (order != null) {
            if (order.orderSn.isNullOrEmptyOrBlank())
                reportSentryMetrics(ErrandOrderCreateResponseException("create order response miss pivotal value: sn is empty"))
            if (order.payNo.isNullOrEmptyOrBlank())
                reportSentryMetrics(ErrandOrderCreateResponseException("create order response miss pivotal value: payment_order_id is empty"))
        } else {
            reportSentryMetrics(ErrandOrderCreateResponseException("create order response is null"))
        }
    }

    /**
     * Adds no breadcrumb. The caught error, which may be null, becomes the cause of the reported
     * exception.
     */
    fun metricsCreateOrderPay(exception: Throwable?) {
        reportSentryMetrics(ErrandOrderPayException("跑腿支付异常： catchException", exception))
    }

    fun metricsOrderCompleteStatus(data: OrderPaySuccessModel?) {
        reportBreadcrumbMetrics("查询订单完成状态响应数据", "OrderPaySuccessBean" to data.toString())
        if (data != null) {
            // Any one blank field among message, price unit and price triggers a single report
            // that lists all three values.
            if (data.successMsg.isNullOrEmptyOrBlank() || data.priceUnit.isNullOrEmptyOrBlank() || data.price.isNullOrEmptyOrBlank()) {
                this.reportSentryMetrics(ErrandOrderCompleteStatusException("order status response miss pivotal value: successMsg=${data.successMsg},priceUnit=${data.priceUnit},price=${data.price}"))
            }
        } else {
            this.reportSentryMetrics(ErrandOrderCompleteStatusException("order status response is null"))
        }
    }

    /**
     * Every report passes through here, so all of them carry the same module name and event key.
     */
    private fun reportSentryMetrics(exception: ErrandCreateOrderMetricsException) {
        SentryMetrics.catchException(MODULE_NAME, EVENT_KEY, exception)
    }

    /**
     * Copies the pairs into a map, where a later pair with the same key overwrites an earlier one.
     * It then adds the map as a step under the shared event key.
     */
    private fun reportBreadcrumbMetrics(msg: String, vararg params: Pair<String, Any?>) {
        val map: MutableMap<String, Any?> = HashMap()
        params.forEach { param ->
            map[param.first] = param.second
        }
        SentryMetrics.addStepMetricsInfo(msg, EVENT_KEY, map)
    }

}
