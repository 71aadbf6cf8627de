package ca.jalvabex.android.web_frame

/**
 * 追随客户端的日志开关,采用此库的基础库,如果debug模式,需要打印相关日志
 */
interface ILogger {
    /**
     * 记录log
     */
    fun log(tag: String, message: String)
}
