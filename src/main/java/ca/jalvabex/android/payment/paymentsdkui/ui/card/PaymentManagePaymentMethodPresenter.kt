package ca.jalvabex.android.payment.paymentsdkui.ui.card

import ca.jalvabex.android.mvp.presenter.MVPBasePresenter
import ca.jalvabex.android.payment.model.request.auth.PaymentAuthUploadRequest
import ca.jalvabex.android.payment.model.response.auth.PaymentPreAuthCardSubmitBean
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethodList
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.UseCaseExecuteOption
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxExecute2Inner
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentBizCommonToast
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentErrorToast
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentDeleteCardRequest
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentDeleteCardUseCase
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentManagePaymentMethodRequest
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentManagePaymentMethodUseCase
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPreAuthBeforeUseCase
import ca.jalvabex.lib_net.base.BaseResponse2

/**
 * Presenter for the manage-payment-method screen: loads the card list, starts pre-auth and deletes
 * cards, pushing results to the attached view.
 */
class PaymentManagePaymentMethodPresenter : MVPBasePresenter<PaymentManagePaymentMethodContact.View>(),
    PaymentManagePaymentMethodContact.Presenter {

    /**
     * Lazy so the use case is built on first use, after a view is attached; viewContext is read
     * once then, so a null view at that moment stays null for this instance.
     */
    private val managePaymentMethodUseCase: PaymentManagePaymentMethodUseCase by lazy {
        PaymentManagePaymentMethodUseCase(lifecycleOwnerCompat, view?.viewContext)
    }

    private val paymentPreAuthBeforeUseCase : PaymentPreAuthBeforeUseCase by lazy {
        PaymentPreAuthBeforeUseCase(lifecycleOwnerCompat, view?.viewContext)
    }

    private val paymentDeleteCardUseCase : PaymentDeleteCardUseCase by lazy {
        PaymentDeleteCardUseCase(lifecycleOwnerCompat,view?.viewContext)
    }

    /**
     * A null countryId makes this a no-op: no request is sent and the view gets no callback.
     */
    override fun getCardList(countryId: String?) {
        countryId?.also {
            val request = PaymentManagePaymentMethodRequest(it)
            val requestOption = UseCaseExecuteOption<BaseResponse2, PaymentBindMethodList>(request)
            requestOption.setOnSuccess {
                // A response with null data is ignored, so the list view keeps whatever it showed
                // before.
                it?.data?.also {
                    view?.showPaymentMethodList(it)
                }
            }
            requestOption.setBusinessError { error_code, error_reason, extra ->
                when (error_code) {

                }
            }
            // Every API error code lands in the else branch and switches the screen to the server
            // error view.
            requestOption.setApiError { code, message, extra ->
                when (code) {
                    else -> {
                        view?.showServerErrorView()
                    }
                }
            }
            // Toasts are switched off here because the error view above is the only feedback the
            // user gets.
            requestOption.setApiErrorAutoToast(false)
            requestOption.setBizCommonToast(ktxSilentBizCommonToast)
            requestOption.setErrorToast(ktxSilentErrorToast)
            ktxExecute2Inner(
                managePaymentMethodUseCase, requestOption , request
            )
        }
    }

    /**
     * Failures are not reported to the view; only success opens the pre-auth page.
     */
    override fun submitPreAuthBefore(cardNo: String, cardPreNo: String) {
        val request = PaymentAuthUploadRequest(cardNo, cardPreNo)
        val requestOption = UseCaseExecuteOption<BaseResponse2, PaymentPreAuthCardSubmitBean>(request)
        requestOption.setOnSuccess {
            it?.also {
                // it.data is read without a null check, unlike getCardList, so a success body with
                // null data throws here.
                view?.showPreAuthPage(true, it.data.authorizeId)
            }
        }
        requestOption.setBusinessError { error_code, error_reason, extra ->
            when (error_code) {

            }
        }
        requestOption.setApiError { code, message, extra ->
            when (code) {

                else -> {  }
            }
        }
        // Only the API auto toast is disabled; the business and error toast options keep their
        // defaults here.
        requestOption.setApiErrorAutoToast(false)
        ktxExecute2Inner(
            paymentPreAuthBeforeUseCase, requestOption, request
        )
    }


    /**
     * cardId is passed on even when null.
     */
    override fun deleteCardMethod(cardId: String?) {
        val request = PaymentDeleteCardRequest(cardId)
        val requestOption = UseCaseExecuteOption<BaseResponse2, Any>(request)
        // The response body is not read; any success means the view refreshes after deletion.
        requestOption.setOnSuccess {
            view?.handleDeleteCardResult()
        }
        requestOption.setBusinessError { error_code, error_reason, extra ->
            when (error_code) {

            }
        }
        requestOption.setApiError { code, message, extra ->
            when (code) {

                else -> {  }
            }
        }
        // All three toasts are silenced and the error callbacks do nothing, so a failed delete
        // shows no feedback.
        requestOption.setApiErrorAutoToast(false)
        requestOption.setBizCommonToast(ktxSilentBizCommonToast)
        requestOption.setErrorToast(ktxSilentErrorToast)
        ktxExecute2Inner(
            paymentDeleteCardUseCase, requestOption, request
        )
    }
}
