/*
 * Hides the view when a scroll starts and shows it again once scrolling has stopped for the
 * strategy's delay; the strategy performs the motion. isHidden is set before the hide starts and
 * cleared only when the show animation finishes, so it gates both scroll callbacks. A countdown
 * waits out the delay, and a new scroll start cancels it. The strategy is released on the
 * lifecycle's ON_DESTROY or through destroy().
 */
package com.ca.jalvabex.other.bottomview.view.delegate

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import ca.jalvabex.common.base.usecase.CountDownTimerUseCase

class HomeBottomScrollerViewAnimationDelegate(
    private val view: View,
    private val strategy: HomeBottomViewAnimationStrategy,
) : ScrollAnimation {

    @Volatile
    private var isHidden = false

    /**
     * Lazy, so the lifecycle owner is looked up only when the countdown is first used.
     */
    private val countDownTimerUseCase: CountDownTimerUseCase by lazy { CountDownTimerUseCase(view.findViewTreeLifecycleOwner()) }

    /**
     * If no lifecycle owner is found from the view at construction, no observer is registered, and
     * only destroy() releases the strategy.
     */
    init {
        val lifecycle = view.findViewTreeLifecycleOwner()
        lifecycle?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) strategy.destroy()
            }
        })
    }

    override fun onScrollStart() {
        // A new scroll drops any pending show so the view stays hidden while scrolling.
        if (isHidden) countDownTimerUseCase.cancelCountDown()
        if (view.visibility == View.VISIBLE && !isHidden) {
            isHidden = true
            strategy.startHideAnimation(view)
        }
    }

    override fun onScrollStop() {
        if (view.visibility == View.VISIBLE && isHidden) {
            startCountDownTimer()
        }
    }

    override fun isVisible(): Boolean = view.visibility == View.VISIBLE

    fun destroy() {
        strategy.destroy()
    }

    private fun startCountDownTimer() {
        // Restarting instead of stacking timers means only the latest scroll stop schedules the
        // show.
        countDownTimerUseCase.cancelCountDown()
        countDownTimerUseCase.execute(
            strategy.getDelayShowTime(),
            100,
            object : CountDownTimerUseCase.OnCountDownTimerListener {
                override fun onStart() {
                    //no-op
                }

                override fun onTick(millisUntilFinished: Long) {
                    //no-op
                }

                override fun onFinish() {
                    strategy.startShowAnimation(view) {
                        isHidden = false
                    }
                }
            })
    }
}
