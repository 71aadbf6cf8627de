package ca.jalvabex.common.monitor.exceptions

/**
 * 异常定义
 */
open class BusinessRequestException(message: String) : Exception(message)
