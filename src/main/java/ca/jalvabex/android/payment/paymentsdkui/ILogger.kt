/*
 * Logging contract with verbose, error and debug levels; only error accepts a null message.
 */
package ca.jalvabex.android.payment.paymentsdkui

interface ILogger {
    fun v(tag: String?, message: String)
    fun e(tag: String? = null, message: String?, exception: Throwable? = null)
    fun d(tag: String?, message: String)
}
