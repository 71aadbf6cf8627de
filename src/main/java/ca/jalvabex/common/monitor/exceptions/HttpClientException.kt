package ca.jalvabex.common.monitor.exceptions

/**
 * 客户端错误
 */
class HttpClientException(val code: Int) : BusinessRequestException("4xx 客户端错误: $code")
