/*
 * Fetches a transaction's payment-method list through a use case and shows the list, the empty
 * page or the server-error page, sending both kinds of failure to the tracking control. It also
 * starts a one-shot timer that hands a PaymentResult back to the view after a delay. The timer's
 * Disposable is kept in a field, so a new call cancels the pending one.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui

import ca.jalvabex.android.mvp.presenter.MVPBasePresenter
import ca.jalvabex.android.payment.api.bean.PaymentResult
import ca.jalvabex.android.payment.api.bean.PaymentTrackException
import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody
import ca.jalvabex.android.payment.model.request.pay.PaymentPostPayListBody
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentExecute2
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentSelPayListUseCase
import ca.jalvabex.android.payment.track.PaymentTrackControl
import ca.jalvabex.android.payment.util.PaymentGoogleServiceUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * description：获取本地支付方式列表 Option Menu Presenter。
 */
class PaymentSelPayPresenter : MVPBasePresenter<PaymentSelPayContact.View>(),
    PaymentSelPayContact.Presenter {

    /**
     * Built lazily on the first request, capturing the lifecycle owner and the view's Context at
     * that moment; the Context is null if no view is attached then.
     */
    private val paymentSelPayListUseCase by lazy {
        PaymentSelPayListUseCase(getLifecycleOwnerCompat(), view?.getViewContext())
    }

    /**
     * Holds the pending delay timer so executeDelayAction can cancel it before it starts another.
     */
    private var timeDelayDisposable: Disposable? = null

    override fun getPayMethodList(
        txn: String?,
        isAdd: Boolean,
        prePayMethod: List<PaymentPayBody.PaymentMethod>?,
        lastAddBizNo: String
    ) {
        // There is no "lastSelected" case here, and lastAddBizNo is sent whatever isAdd is.
        val lastBizNo = when {
            isAdd -> "lastAdd"
            else -> "lastPayment"
        }
        val body = PaymentPostPayListBody(
            txn,
            lastBizNo,
            prePayMethod,
            lastAddBizNo,
            PaymentGoogleServiceUtils.isGooglePlayServicesAvailable(view?.getViewContext())
        )
        paymentSelPayListUseCase.ktxSilentExecute2(body) {
            // A null response or null data is ignored: no view method is called, so the screen
            // keeps its current state.
            onSuccess = {
                it?.data?.let { payList -> view?.showPayMethodList(payList) }
            }
            // Both failure paths send the code and message to tracking after updating the view.
            businessError = { code, message, _ ->
                view?.showEmptyView()
                reportError(code, message)
            }
            apiError = { code, message, _ ->
                view?.showServerErrorView()
                reportError(code, message)
            }
            isApiErrorAutoToast = false
        }
    }

    /**
     * report Pay Error
     */
    private fun reportError(code: Int?, message: String?) {
        PaymentTrackControl.getInstance().trackException(
            PaymentTrackException.Builder().apply {
                setEventKey("payment_sdk_sessions_pay_error")
                setEventModule("PAYMENT_SDK_SESSIONS_ERROR")
                // A string template prints a null as "null": code 500 with message "timeout" gives
                // "500--timeout", and null values give "null--null".
                setDesc("$code--$message")
            }.build()
        )
    }

    override fun executeDelayAction(delayTime: Long, result: PaymentResult) {
        // Disposing first means only the latest call delivers its result. A second call within the
        // delay drops the first result.
        timeDelayDisposable?.dispose()
        // The timer emits once after delayTime milliseconds on an io scheduler, and the result is
        // observed on the main thread, where the view is touched. The subscription is also passed
        // to addSubscription when it is made.
        timeDelayDisposable = Observable.timer(delayTime, TimeUnit.MILLISECONDS)
            .doOnSubscribe { addSubscription(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The error branch calls the same handler, so the view gets the result whether the
                // timer emits or fails.
                view?.handleDelayResult(result)
            }, {
                // this error can be ignored
                view?.handleDelayResult(result)
            })
    }
}
