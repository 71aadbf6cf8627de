/*
 * Builds a request body from the caller's arguments, runs the method-list use case on it, and
 * sends each outcome to one view method. Non-null data shows the list. A success without data, or
 * an API error, shows the server-error page. A business error shows the empty page.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.mvp.presenter.MVPBasePresenter
import ca.jalvabex.android.payment.model.request.pay.PaymentPrePayListBody
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentExecute2
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentSelMethodUseCase
import ca.jalvabex.android.payment.util.PaymentGoogleServiceUtils

/**
 * description：本地支付方式地址列表 Option Menu Presenter
 */
class PaymentSelMethodPresenter : MVPBasePresenter<PaymentSelMethodContact.View>(),
    PaymentSelMethodContact.Presenter {
    /**
     * The use case is created lazily on the first request, so the lifecycle owner and the view's
     * Context are read at that moment and kept for later calls, even if the Context was null then.
     */
    private val paymentSelMethodUseCase by lazy {
        PaymentSelMethodUseCase(getLifecycleOwnerCompat(), view?.getViewContext())
    }

    override fun getPayMethodList(
        clientSecret: String?,
        isAdd: Boolean,
        bizType: String?,
        lastSelectedBizNo: String?,
        lastSelectedCardId: String?
    ) {
        // isAdd wins: isAdd=true with a selected biz number still gives "lastAdd". "lastSelected"
        // needs lastSelectedBizNo to pass isNotNullOrEmptyOrBlank, and everything else gives
        // "lastPayment".
        val lastBizNo = when {
            isAdd -> {
                "lastAdd"
            }
            lastSelectedBizNo.isNotNullOrEmptyOrBlank() -> "lastSelected"
            else -> {
                "lastPayment"
            }
        }
        // The arguments are positional, so their order must match PaymentPrePayListBody's
        // constructor. The last one is a Google Play Services availability check on the view's
        // Context, made when the body is built.
        val body = PaymentPrePayListBody(
            // basic info
            clientSecret,
            // pay info
            lastBizNo,
            bizType,
            lastSelectedCardId,
            lastSelectedBizNo,
            PaymentGoogleServiceUtils.isGooglePlayServicesAvailable(view?.getViewContext())
        )
        paymentSelMethodUseCase.ktxSilentExecute2(body) {
            // run returns from onSuccess only when data is non-null. A null response or null data
            // falls through to the server-error page.
            onSuccess = onSuccess@{
                it?.data?.run {
                    view?.showPaymentMethodList(this)
                    return@onSuccess
                }
                view?.showServerErrorView()
            }
            // Business errors show the empty page; code and message are not used here.
            businessError = { code, message, _ ->
                view?.showEmptyView()
            }
            apiError = { _, _, _ ->
                view?.showServerErrorView()
            }
            isApiErrorAutoToast = false
        }
    }
}
