package ca.jalvabex.common.monitor.exceptions

/**
 * 慢请求定义
 */
open class SlowRequestException(message: String) : Exception(message)
