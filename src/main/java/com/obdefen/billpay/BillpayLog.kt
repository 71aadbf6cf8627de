/*
 * Sends leveled log messages to a sink supplied by the host. A message is dropped when its level
 * order is above the current level, so with the default NONE, or a null sink, nothing is emitted.
 * Helpers show phone numbers and secrets as masks or lengths instead of plain text.
 */
package com.obdefen.billpay

/**
 * 可开关的分层日志通道。
 *
 * 由 [level] 开关；[sink] 由宿主接（例如转 `android.util.Log`）。
 * 不直接依赖 `android.util.Log`。
 *
 * 需要定位敏感值时改记掩码或长度（见下方 [maskPhone] / [describeSecret]）。
 */
object BillpayLog {

    const val TAG: String = "ObdefenBillpay"

    /** 日志级别。 */
    enum class Level(val order: Int) { NONE(0), ERROR(1), INFO(2), DEBUG(3) }

    /** 日志后端：参数依次为 (level, message, throwable)。宿主可转发到 `android.util.Log`。 */
    @Volatile
    var sink: ((Level, String, Throwable?) -> Unit)? = null

    /** 当前日志级别；默认 NONE（零输出）。 */
    @Volatile
    var level: Level = Level.NONE

    fun e(msg: String, t: Throwable? = null) = log(Level.ERROR, msg, t)

    fun i(msg: String) = log(Level.INFO, msg, null)

    fun d(msg: String) = log(Level.DEBUG, msg, null)

    private fun log(lv: Level, msg: String, t: Throwable?) {
        // Example: with level INFO(2), ERROR(1) passes and DEBUG(3) is dropped.
        if (lv.order <= level.order) sink?.invoke(lv, msg, t)
    }

    /** 掩码手机号：只留末 4 位数字，前缀星号。例 `****5678`。 */
    fun maskPhone(phone: String?): String {
        if (phone.isNullOrBlank()) return "<empty>"
        val digits = phone.filter { it.isDigit() }
        // Example: "+86 138-1234-5678" keeps only its digits and yields ****5678; four or fewer
        // digits give just ****.
        if (digits.length <= 4) return "****"
        return "****" + digits.takeLast(4)
    }

    /** 描述一段秘钥/动态串的规模（不记明文），例如 pt/token/otp 的长度。 */
    fun describeSecret(v: String?): String =
        if (v.isNullOrEmpty()) "<empty>" else "<${v.length} chars>"
}
