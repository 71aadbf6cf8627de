package ca.jalvabex.android.logger

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter

/**
 * File: LoggerExtensions.kt
 * 日志处理工具扩展
 * 使用： hello.logD() // 等同于 FtLogger.d(null, hello)
 *       hello.logV()
 *       hello.logW()
 *       hello.logI()
 *       hello.logE()
 *       hello.logJson()
 *       helloJson.logObj()
 *       hello.logXml()
 */
fun String.logD(tag: String? = null) {
    FtLogger.d(tag,this)
}

fun String.logV(tag: String? = null) {
    FtLogger.v(tag,this)
}

fun String.logW(tag: String? = null) {
    FtLogger.w(tag,this)
}

fun String.logI(tag: String? = null) {
    FtLogger.i(tag,this)
}

fun String.logE(tag: String? = null,throwable: Throwable? = null) {
    // Named string argument keeps the message apart from the throwable, which stays optional.
    FtLogger.e(tag, this, throwable)
}

fun String.logJson(
    @LogLevelAnnotation level: Int = LogLevel.DEBUG,
    tag: String? = null,
) {
    // The JSON is formatted first and then logged through the tag-built logger, so it goes out at
    // the chosen level, DEBUG by default.
    XLog.tag(tag).log(level, DefaultJsonFormatter().format(this))
}

fun Any.logObj(
    @LogLevelAnnotation level: Int = LogLevel.DEBUG,
    tag: String? = null,
) {
    // Any value is passed as-is to the chosen level, so its formatting is left to XLog.
    XLog.tag(tag).log(level, this)
}

fun String.logXml(
    @LogLevelAnnotation level: Int = LogLevel.DEBUG,
    tag: String? = null,
) {
    XLog.tag(tag).logLevel(level).xml(this)
}
