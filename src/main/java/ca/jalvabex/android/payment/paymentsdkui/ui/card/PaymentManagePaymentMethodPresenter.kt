/*
 * Presenter that turns three view actions into use case calls: listing a country's payment
 * methods, starting a card pre-authorisation, and deleting a card. Each action builds a request
 * and wraps it in a UseCaseExecuteOption that holds success and error callbacks. It then runs the
 * request through ktxExecute2Inner on a use case that is created lazily. Results go back only
 * through view?., so when no view is attached the callbacks do nothing.
 */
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
import ca.jalvabex.lib_net.base.ExtraData

class PaymentManagePaymentMethodPresenter : MVPBasePresenter<PaymentManagePaymentMethodContact.View>(),
    PaymentManagePaymentMethodContact.Presenter {

    /**
     * Built on first access and never rebuilt, so the lifecycle owner and view context present at
     * the first getCardList call are the ones this use case gets, including a null context if no
     * view was attached.
     */
    private val managePaymentMethodUseCase: PaymentManagePaymentMethodUseCase by lazy {
        PaymentManagePaymentMethodUseCase(getLifecycleOwnerCompat(), view?.viewContext)
    }

    private val paymentPreAuthBeforeUseCase : PaymentPreAuthBeforeUseCase by lazy {
        PaymentPreAuthBeforeUseCase(getLifecycleOwnerCompat(), view?.viewContext)
    }

    private val paymentDeleteCardUseCase : PaymentDeleteCardUseCase by lazy {
        PaymentDeleteCardUseCase(getLifecycleOwnerCompat(),view?.viewContext)
    }

    override fun getCardList(countryId: String?) {
        // A null countryId sends no request and leaves the view as it is.
        countryId?.also {
            val request = PaymentManagePaymentMethodRequest(it)
            val requestOption = UseCaseExecuteOption<PaymentManagePaymentMethodRequest, PaymentBindMethodList, ExtraData>(request)
            requestOption.onSuccess = {
                it?.data?.also {
                    view?.showPaymentMethodList(it)
                }
            }
            // Every business error code falls to the else branch, so any failure shows the same
            // server error view.
            requestOption.businessError = { error_code, error_reason, extra ->
                when (error_code) {
                    else -> {
                        view?.showServerErrorView()
                    }
                }
            }
            // API or network failures get the same handling as business errors.
            requestOption.apiError = { code, message, extra ->
                when (code) {
                    else -> {
                        view?.showServerErrorView()
                    }
                }
            }
            // With the auto toast off and both toast flags set to the ktxSilent values, the error
            // view is the only failure feedback this call sets up.
            requestOption.isApiErrorAutoToast = false
            requestOption.isBizCommonToast = ktxSilentBizCommonToast
            requestOption.isErrorToast = ktxSilentErrorToast
            managePaymentMethodUseCase.ktxExecute2Inner(requestOption, request)
        }
    }

    /**
     * On success this opens the pre-auth page with the returned authorizeId; failures reach no
     * view method.
     */
    override fun submitPreAuthBefore(cardNo: String, cardPreNo: String) {
        val request = PaymentAuthUploadRequest(cardNo, cardPreNo)
        val requestOption = UseCaseExecuteOption<PaymentAuthUploadRequest, PaymentPreAuthCardSubmitBean, ExtraData>(request)
        requestOption.onSuccess = {
            it?.also {
                view?.showPreAuthPage(true, it.data.authorizeId)
            }
        }
        requestOption.businessError = { error_code, error_reason, extra ->
            when (error_code) {

            }
        }
        requestOption.apiError = { code, message, extra ->
            when (code) {

                else -> {  }
            }
        }
        // Only the API auto toast is turned off here, so the biz-common and error toast flags keep
        // their defaults, unlike in the other two calls.
        requestOption.isApiErrorAutoToast = false
        paymentPreAuthBeforeUseCase.ktxExecute2Inner(requestOption, request)
    }


    /**
     * Unlike getCardList, a null cardId is not filtered and goes into the request as is.
     */
    override fun deleteCardMethod(cardId: String?) {
        val request = PaymentDeleteCardRequest(cardId)
        val requestOption = UseCaseExecuteOption<PaymentDeleteCardRequest, Any, ExtraData>(request)
        // The success type is Any, so the view is notified whatever body comes back.
        requestOption.onSuccess = {
            view?.handleDeleteCardResult()
        }
        requestOption.businessError = { error_code, error_reason, extra ->
            when (error_code) {

            }
        }
        requestOption.apiError = { code, message, extra ->
            when (code) {

                else -> {  }
            }
        }
        requestOption.isApiErrorAutoToast = false
        requestOption.isBizCommonToast = ktxSilentBizCommonToast
        requestOption.isErrorToast = ktxSilentErrorToast
        paymentDeleteCardUseCase.ktxExecute2Inner(requestOption, request)
    }
}
