package ca.jalvabex.common.monitor

/**
 * GsonConvert 解析异常
 */
class MetricsGsonConvertException(message: String, cause: Throwable) : Exception(message, cause)
