package ca.jalvabex.common.monitor

/**
 * GsonConvert 解析超时异常
 * GsonConvert 转化时间大于 100ms 则上报
 */
class MetricsGsonConvertTimeOutException(message: String) : Exception(message)
