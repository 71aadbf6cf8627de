/*
 * Runs an Android CountDownTimer that forwards its callbacks to a replaceable listener and is
 * cancelled when the owner's lifecycle reaches ON_DESTROY. Calls go through execute, then
 * optionally cancelCountDown or stopTimer. The inner timer reads the listener field on each
 * callback, so the listener from the latest execute receives them.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import android.os.CountDownTimer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PaymentCountDownUseCase(owner: LifecycleOwner) : LifecycleEventObserver {

    private var countDownTimerListener: OnCountDownTimerListener? = null

    private var timer: CountDownTimer? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * onStart fires before the timer is built or started. If a timer already exists, it is only
     * cancelled and restarted, so new millisInFuture and countDownInterval values are not applied.
     */
    fun execute(millisInFuture: Long, countDownInterval: Long, listener: OnCountDownTimerListener?) {
        countDownTimerListener = listener
        countDownTimerListener?.onStart()
        timer = getCountDownTimer(millisInFuture, countDownInterval)
        timer?.start()
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Keeps the instance, so the next execute restarts it with its original durations; stopTimer
     * drops it so that fresh durations take effect.
     */
    fun cancelCountDown() {
        timer?.cancel()
    }

    // Reuses an existing timer (cancelled so it can be restarted), otherwise creates one
    private fun getCountDownTimer(millisInFuture: Long, countDownInterval: Long): CountDownTimer? {
        if (timer != null) {
            timer?.cancel()
        } else {
            timer = PaymentDefaultCountDownTimer(millisInFuture, countDownInterval)
        }
        return timer
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) destroy()
    }

    fun destroy() {
        timer?.cancel()
        timer = null
    }

    private inner class PaymentDefaultCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            countDownTimerListener?.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            countDownTimerListener?.onFinish()
        }
    }

}
