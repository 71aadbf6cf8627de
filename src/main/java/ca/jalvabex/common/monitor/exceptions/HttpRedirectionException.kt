package ca.jalvabex.common.monitor.exceptions

/**
 * 重定向
 */
class HttpRedirectionException(val code: Int) : BusinessRequestException("3xx 重定向: $code")
