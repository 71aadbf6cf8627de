/*
 * Reports deliverer-reward failures to Sentry. Each case is wrapped in a
 * DelivererRewardMetricsException under one fixed module name and event key, so payment exceptions
 * and reward-order responses without a pay number are grouped together.
 */
package com.ca.jalvabex.android.deliverer.metrics

import ca.jalvabex.android.metrics.SentryMetricsV2

import com.ca.jalvabex.model.order.deliverer.RewardDelivererResult

/**
 *
 * Describe：打赏骑手相关的监控
 */
internal object DelivererRewardMetrics {

    private const val MODULE_NAME = "module_deliverer_reward"          //模块name
    private const val EVENT_KEY = "event_deliverer_reward"          //事件key

    private fun reportSentryMetrics(exception: DelivererRewardMetricsException) {
        SentryMetricsV2.captureThrowable(MODULE_NAME, EVENT_KEY, exception)
    }


    /**
     * 打赏骑手 catch exception
     */
    fun metricsDelivererRewardPay(exception: Throwable) {
        reportSentryMetrics(DelivererRewardMetricsException("答谢骑手支付异常：catchException", exception))
    }


    /**
     * 创建打赏支付订单异常监控
     */
    fun metricsCreateOrder(data: RewardDelivererResult?) {
        // The message embeds the raw payNo, which prints as null when data or payNo is null.
        reportSentryMetrics(DelivererRewardMetricsException("response miss pivotal value: data.payNo = ${data?.payNo}"))
    }
}
