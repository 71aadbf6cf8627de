package ca.jalvabex.common.monitor.exceptions

/**
 * 业务异常
 */
class BusinessResponseException(val code: Int, msg: String?) : BusinessRequestException("业务异常:[code : $code,msg : $msg]")
