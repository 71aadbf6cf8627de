package ca.jalvabex.common.monitor.exceptions

/**
 * 超大返回
 */
class LargeResponseException(val length: Long) :
    BusinessRequestException("Large Response:[contentLength : $length]")
