/*
 * Countdown callbacks: one start, ticks carrying the remaining milliseconds, then one finish.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

interface OnCountDownTimerListener {
    fun onStart()
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}
