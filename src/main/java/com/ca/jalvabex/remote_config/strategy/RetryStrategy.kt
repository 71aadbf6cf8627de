package com.ca.jalvabex.remote_config.strategy

/**
 * 重试策略接口
 */
interface RetryStrategy {
    /**
     * 获取下一次重试的时间间隔
     * @return 毫秒，如果返回null表示不重试
     */
    fun getNextRetryDelay(): Long?

    /**
     * 重置策略状态
     */
    fun reset()
}
