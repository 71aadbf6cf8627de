package com.ca.jalvabex.android.deliverer.metrics

/**
 *
 * Describe：打赏骑手相关的异常监控
 */
internal open class DelivererRewardMetricsException(
    message: String, cause: Throwable? = null
) : Exception(message, cause)
