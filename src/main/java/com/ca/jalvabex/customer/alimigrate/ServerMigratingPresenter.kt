/*
 * Drives the migration screen with two requests. queryServerMigratingConfig makes the first
 * request, and loopServerMigratingConfig repeats it on a timer; both treat a success response as
 * the end of migration. A business error with status ERROR_TOAST and a non-null timeStamp carries
 * the config that is handed to the view. startRefreshBtnCountDown counts a given span down in
 * one-second ticks, showing HH:mm:ss on the refresh button, while startLoopApiCountDown
 * reschedules itself after each poll. The button countdown and the polling each get their own
 * CountDownTimerUseCase, so the two timers run independently.
 */
package com.ca.jalvabex.customer.alimigrate

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.usecase.CountDownTimerUseCase
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import java.time.Duration
import java.util.Locale

class ServerMigratingPresenter : BasePresenter<ServerMigratingContact.View>(), ServerMigratingContact.Presenter {

    companion object {
        private const val ONE_SECOND = 1000L
        private const val LOOP_API_INTERVAL = 180000L // 3分钟
    }

    private val serverMigratingUserCase by lazy {
        ServerMigratingUserCase(lifecycleOwnerCompat)
    }

    private val countDownTimerUseCase by lazy {
        CountDownTimerUseCase(lifecycleOwnerCompat)
    }

    /**
     * A separate timer instance, so stopping the button countdown never cancels polling and the
     * reverse.
     */
    private val loopApiUserCase by lazy {
        CountDownTimerUseCase(lifecycleOwnerCompat)
    }

    fun queryServerMigratingConfig() {
        serverMigratingUserCase.ktxExecute2Inner(UseCaseExecuteOption<Unit, ServerMigratingConfigModel, ExtraData>().apply {
            onSuccess = {
                view?.onMigrateComplete()
            }
            apiError = { code: Int?, msg: String?, throwable: Throwable? ->
                view?.onFirstQueryFailed()
            }
            // While migrating, a business error is the expected reply. Only ERROR_TOAST with a
            // timeStamp counts as usable config; any other status or a null timeStamp goes to
            // onFirstQueryFailed.
            businessError = { statusCode: Int?, statusMsg: String?, obj: BaseResponse2<ServerMigratingConfigModel, ExtraData>? ->
                val data = obj?.data?.takeIf {
                    it.timeStamp != null && statusCode == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }
                if (data != null) {
                    view?.onFirstQuerySuccess(data)
                } else {
                    view?.onFirstQueryFailed()
                }
            }
            // Automatic toasts are off, so the view alone decides what the user sees.
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    fun loopServerMigratingConfig() {
        serverMigratingUserCase.ktxExecute2Inner(UseCaseExecuteOption<Unit, ServerMigratingConfigModel, ExtraData>().apply {
            onSuccess = {
                view?.onMigrateComplete()
            }
            // Unlike the first query, there is no else branch here: unusable data leaves the view
            // unchanged until the next poll.
            businessError = { statusCode: Int?, statusMsg: String?, obj: BaseResponse2<ServerMigratingConfigModel, ExtraData>? ->
                val data = obj?.data?.takeIf {
                    it.timeStamp != null && statusCode == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }
                if (data != null) {
                    view?.onLoopQuerySuccess(data)
                }
            }
            bizCommonToast = { false }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    override fun startRefreshBtnCountDown(timeStamp: Long) {
        countDownTimerUseCase.stopTimer()
        // A zero or negative span means the wait is already over, so the button is enabled at once
        // without starting a timer.
        if (timeStamp <= 0L) {
            view?.setRefreshBtnEnable()
        } else {
            // 先更新一次UI
            val tipTime = formatMillisToHHmmss(timeStamp)
            view?.updateRefreshBtnText(tipTime)
            countDownTimerUseCase.execute(
                    timeStamp,
                    ONE_SECOND,
                    object : CountDownTimerUseCase.OnCountDownTimerListener {
                        override fun onTick(millisUntilFinished: Long) {
                            val tipTimer = formatMillisToHHmmss(millisUntilFinished)
                            view?.updateRefreshBtnText(tipTimer)
                        }

                        override fun onFinish() {
                            view?.setRefreshBtnEnable()
                        }

                        override fun onStart() {

                        }
                    }
            )
        }
    }

    override fun startLoopApiCountDown() {
        // Adds a random 1 to 240 seconds to the 3-minute base. For example, a draw of 30 gives
        // 180000 + 30000 = 210000 ms, so the total spans 181 to 420 seconds.
        val interval = LOOP_API_INTERVAL + (1..240).random() * ONE_SECOND
        loopApiUserCase.stopTimer()
        loopApiUserCase.execute(
                interval,
                ONE_SECOND,
                object : CountDownTimerUseCase.OnCountDownTimerListener {
                    override fun onStart() {

                    }

                    override fun onTick(millisUntilFinished: Long) {

                    }

                    // Polls once and then schedules the next round, drawing a fresh random
                    // interval each time.
                    override fun onFinish() {
                        loopServerMigratingConfig()
                        startLoopApiCountDown()
                    }
                }
        )
    }

    /**
     * Hours are not wrapped at 24, so 90061000 ms gives 25:01:01. Minutes and seconds keep the
     * remainder modulo 60, and sub-second parts are dropped, so 1999 ms shows 00:00:01.
     */
    fun formatMillisToHHmmss(millisUntilFinished: Long): String {
        val duration: Duration = Duration.ofMillis(millisUntilFinished)

        val hours: Long = duration.toHours()
        val minutes: Long = duration.toMinutes() % 60
        val seconds: Long = duration.getSeconds() % 60

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }
}
