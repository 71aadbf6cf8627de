package ca.jalvabex.common.monitor.exceptions

/**
 * 未知错误
 */
class HttpUnknowException(val code: Int) : BusinessRequestException("未知错误: $code")
