/*
 * Produces growing retry delays that stop after a fixed count: each call adds initialDelayMillis
 * times the new retry count to a running total and returns it, and reset clears both counters.
 */
package com.ca.jalvabex.remote_config.strategy

/**
 * 退避重试策略
 */
class ExponentialBackoffStrategy(
    // 初始延迟时间（毫秒）
    private val initialDelayMillis: Long = ERROR_LOOP_MIN_TIME,
    // 最大重试次数
    private val maxRetryCount: Int = ERROR_LOOP_MAX_COUNT
) : RetryStrategy {

    private var retryCount = 0
    private var currentDelayMillis = 0L

    override fun getNextRetryDelay(): Long? {
        if (retryCount >= maxRetryCount) {
            return null // 达到最大重试次数
        }
        // 延迟时间累加，依次为 initialDelayMillis * 1, initialDelayMillis * 3, initialDelayMillis * 6, ...
        retryCount += 1
        // With the defaults (10000 ms, 3 retries) the delays are 10000, 30000 and 60000 ms, and
        // the fourth call returns null.
        currentDelayMillis += initialDelayMillis * retryCount
        return currentDelayMillis
    }

    override fun reset() {
        retryCount = 0
        currentDelayMillis = 0L
    }
}
