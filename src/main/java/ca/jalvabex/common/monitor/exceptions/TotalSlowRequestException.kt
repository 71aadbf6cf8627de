package ca.jalvabex.common.monitor.exceptions

/**
 * 整体请求慢
 */
class TotalSlowRequestException(message: String) : SlowRequestException("慢请求:$message")
