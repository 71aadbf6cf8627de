/*
 * Looks up a card's issuing country from its BIN and binds a card, reporting both results to the
 * attached view. The BIN lookup runs through a lazily built recognition use case with no error
 * toasts, and every outcome ends in one of two view callbacks. Binding runs through a reused
 * executor on the activity's lifecycle scope. A loading dialog is shown before the bind call, and
 * each bind outcome dismisses it before the matching view callback runs.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.mvp.presenter.MVPBasePresenter
import ca.jalvabex.android.payment.model.request.bind.PaymentCardRecognitionRequest
import ca.jalvabex.android.payment.model.response.bind.PaymentCardRecognitionResultData
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.UseCaseExecuteOption
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxExecute2Inner
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentBizCommonToast
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentErrorToast
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentCardRecognitionUseCase
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindCardExecutor
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindCardInputData
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindChannelConfig
import ca.jalvabex.lib_net.base.ExtraData

class PaymentAddCardPresenterV2 : MVPBasePresenter<PaymentAddCardContactV2.View>(),
    PaymentAddCardContactV2.Presenter {

    /**
     * Built on the first BIN lookup and then reused, bound to the presenter's lifecycle owner.
     */
    private val cardRecognitionUseCase by lazy { PaymentCardRecognitionUseCase(getLifecycleOwnerCompat()) }
    /**
     * Created on the first bindCard call that has an activity view, then kept for later binds.
     */
    private var bindCardExecutor: PaymentStripeBindCardExecutor? = null

    override fun requestCardIssuingCountryByBin(
        bin: String,
        requestId: String?,
        countryId: String?,
        origin: String?,
        clientSecretKey: String?,
        txnNo: String?,
    ) {
        // A BIN shorter than 8 characters sends no request and makes no view callback. For
        // example, "4242424" (7 characters) returns here.
        if (bin.length < 8) return
        val usecase = cardRecognitionUseCase
        val inputData = PaymentCardRecognitionRequest(requestId, bin, countryId, origin, clientSecretKey, txnNo)
        val options = UseCaseExecuteOption<PaymentCardRecognitionRequest, PaymentCardRecognitionResultData, ExtraData>(inputData).apply {
            // A success with no data in the response still reaches the picker branch, because
            // applyCardRecognitionResult treats missing data as unresolved.
            onSuccess = {
                applyCardRecognitionResult(countryId, it?.data)
            }
            // Business and API errors both fall back to the page's country, so the user can still
            // pick the issuing country by hand.
            businessError = { _, _, _ ->
                applyCardRecognitionResult(countryId)
            }
            apiError = { _, _, _ ->
                applyCardRecognitionResult(countryId)
            }
            isApiErrorAutoToast = false
            // silent request: errors show no toast
            isBizCommonToast = ktxSilentBizCommonToast
            isErrorToast = ktxSilentErrorToast
        }
        usecase.ktxExecute2Inner(options, inputData)
    }

    /**
     * Turns a lookup result into exactly one view outcome: either the country picker or a resolved
     * country with a postal code.
     */
    private fun applyCardRecognitionResult(
        pageCountryId: String?,
        data: PaymentCardRecognitionResultData? = null,
    ) {
        // A null, empty or blank issuing country counts as unresolved. For example, " " opens the
        // picker preset to pageCountryId.
        val iso = data?.issuingCountry?.takeIf { it.isNotNullOrEmptyOrBlank() }
        if (iso == null) {
            view?.onIssuingCountryPickerRequired(pageCountryId)
        } else {
            view?.onIssuingCountryResolved(iso)
            // The postal code is passed on as it is and may be null.
            view?.updateOrderZipCodeFromBin(data?.postalCode)
        }
    }

    override fun bindCard(
        channelConfig: PaymentStripeBindChannelConfig,
        cardInput: PaymentStripeBindCardInputData,
        origin: String?,
        clientSecretKey: String?,
        txnNo: String?,
    ) {
        // Binding needs the view to be an AppCompatActivity for its application and
        // lifecycleScope. If it is not, the call returns before any loading dialog is shown.
        val activity = view as? AppCompatActivity ?: return
        if (bindCardExecutor == null) {
            bindCardExecutor = PaymentStripeBindCardExecutor(activity.application)
        }
        view?.showLoadingDialog()
        // Running on the activity's lifecycleScope ties the bind work to that activity's lifetime.
        bindCardExecutor!!.bindCard(
            scope = activity.lifecycleScope,
            channelConfig = channelConfig,
            cardInput = cardInput,
            origin = origin,
            clientSecretKey = clientSecretKey,
            txnNo = txnNo,
            onSuccess = { cardId, expiredDate ->
                notifyBindCardFinished {
                    view?.onBindCardSuccess(cardId, expiredDate)
                }
            },
            onFailed = { failure ->
                notifyBindCardFinished {
                    view?.onBindCardFailed(failure)
                }
            },
            onDialog = { message ->
                notifyBindCardFinished {
                    view?.onBindCardDialog(message)
                }
            },
        )
    }

    /**
     * Dismisses the loading dialog first, so the view handles the success, failure or dialog
     * outcome with the spinner already gone.
     */
    private fun notifyBindCardFinished(call: () -> Unit) {
        view?.dismissLoadingDialog()
        call()
    }
}
