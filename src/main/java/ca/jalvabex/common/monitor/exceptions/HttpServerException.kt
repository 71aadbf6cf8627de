package ca.jalvabex.common.monitor.exceptions

/**
 * 服务端错误
 */
class HttpServerException(val code: Int) : BusinessRequestException("5xx 服务端错误: $code")
