/*
 * Reports the wallet-recharge order flow to SentryMetrics under one module and event name. Each
 * public method first records a breadcrumb of the response data where it has one, then raises a
 * WalletRechargeCreateOrderMetricsException to Sentry when key data is missing or a payment error
 * is passed in. All reports go through the two private helpers, so the module and event keys stay
 * the same for every report.
 */
package com.ca.jalvabex.customer.app.payment.wallet.metrics

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics

import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import com.ca.jalvabex.model.user.WalletRechargeOrderBean

object WalletRechargeMetrics {

    /** 模块名 */
    private const val MODULE_NAME = "wallet_recharge"

    /** 埋点名 */
    private const val EVENT_KEY = "wallet_recharge"

    /**
     * 创建充值订单响应数据 埋点
     * @param order 充值订单响应数据
     */
    fun metricsCreateOrderResponse(order: WalletRechargeOrderBean?){
        reportBreadcrumbMetrics("跑腿创建订单响应数据", "payOrderId" to order?.payOrderId, "orderSn" to order?.orderSn)
        // The let block ends in an if with no else, so it yields Unit and the elvis branch runs
        // only when order itself is null.
        order?.let {
            // The two checks are independent, so a response missing both values sends two separate
            // exceptions.
            if (it.orderSn.isNullOrEmptyOrBlank()) {
                reportSentryMetrics(WalletRechargeCreateOrderMetricsException("create order response miss pivotal value: sn is empty"))
            }
            if (it.payOrderId.isNullOrEmptyOrBlank()) {
                reportSentryMetrics(WalletRechargeCreateOrderMetricsException("create order response miss pivotal value: payment_order_id is empty"))
            }
        } ?: reportSentryMetrics(WalletRechargeCreateOrderMetricsException("create order response is null"))
    }

    /** 创建充值订单支付异常 */
    fun metricsCreateOrderPay(exception: Throwable?){
        reportSentryMetrics(WalletRechargeCreateOrderMetricsException("钱包充值支付异常： catchException", exception))
    }

    /** 支付结果埋点 */
    fun metricsOrderCompleteStatus(data: OrderPaySuccessModel?){
        // A null data is logged as the text "null" here, before the null check below.
        reportBreadcrumbMetrics("查询订单完成状态响应数据", "OrderPaySuccessBean" to data.toString())
        data ?: reportSentryMetrics(WalletRechargeCreateOrderMetricsException("order status response is null"))
    }

    /** 哨兵异常分组 */
    private fun reportSentryMetrics(exception: WalletRechargeCreateOrderMetricsException) {
        SentryMetrics.catchException(EVENT_KEY, MODULE_NAME, exception)
    }

    /** 面包屑上报 */
    private fun reportBreadcrumbMetrics(message: String, vararg params: Pair<String, Any?>) {
        // A duplicate key among the pairs keeps only the last value, for example ("a" to 1, "a" to
        // 2) stores a = 2.
        val map = hashMapOf<String, Any?>()
        params.forEach { pair ->
            pair.first.let { map[it] = pair.second }
        }
        SentryMetrics.addStepMetricsInfo(message, MODULE_NAME, map)
    }
}
