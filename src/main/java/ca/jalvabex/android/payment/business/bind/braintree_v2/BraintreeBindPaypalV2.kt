/*
 * Binds a PayPal account as a Braintree payment method through a vault flow. goAwayToBind stores
 * the parameters and starts client setup. braintreeClientInitSuccess builds a PayPalClient and
 * launches PayPal authorization, and the ON_RESUME observer hands the returned intent back to the
 * launcher. A successful authorization is tokenized into a PayPalAccountNonce, whose names,
 * contact details and billing address go into a server bind request. Every outcome is reported
 * through setAddPaymentMethodResult, and the pending request is kept in BraintreeCacheData between
 * launch and resume.
 */
package ca.jalvabex.android.payment.business.bind.braintree_v2

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.business.PaymentProviderConstants
import ca.jalvabex.android.payment.common.PaymentPayUnknownError
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState
import ca.jalvabex.android.payment.model.bean.PaymentMethodCardData
import ca.jalvabex.android.payment.model.request.bind.PaymentBindChannelErrorBody
import ca.jalvabex.android.payment.model.request.bind.PaymentCreditCardBraintreeBody
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardBraintreeResult
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxExecute2Inner
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.UseCaseExecuteOption
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentBindBraintreePaypalUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequest
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.braintreepayments.api.paypal.PayPalResult
import com.braintreepayments.api.paypal.PayPalVaultRequest

/**
 * Registers itself on the host activity's lifecycle so it can pick up the return from the PayPal
 * flow on resume.
 */
class BraintreeBindPaypalV2 : BraintreeBindChannelV2<BraintreeBindPaypalParamsBean>(),
    LifecycleEventObserver {
    private lateinit var getBraintreeResultUseCase: PaymentBindBraintreePaypalUseCase
    /**
     * Kept so completePayPalFlow tokenizes with the client that started the flow; while null, the
     * safe call skips tokenize and nothing is reported.
     */
    private var payPalClient: PayPalClient? = null
    /**
     * Set only when the launcher reports Started; completePayPalFlow acts on an authorization
     * success only when this is true.
     */
    private var jumpPaypalSuccess = false
    /**
     * Created in init and used by both launch and handleReturnToApp, so init must run before
     * binding.
     */
    private lateinit var payPalLauncher: PayPalLauncher

    override fun init(
        activity: AppCompatActivity,
        countryId: String?,
        source: String?,
        clientSecretKey: String?,
        txnNo: String?,
    ) {
        super.init(activity, countryId, source, clientSecretKey, txnNo)
        // The lifecycle library brings a newly added observer up to the owner's current state, so
        // an already resumed activity also delivers ON_RESUME here.
        activity.lifecycle.addObserver(this)
        payPalLauncher = PayPalLauncher()
        getBraintreeResultUseCase = PaymentBindBraintreePaypalUseCase(activity)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onStateChanged reads activity.intent, so replacing it here lets handleReturnToApp see
        // the intent that brought the app back from PayPal rather than the one that first started
        // the activity.
        activity.intent = intent
    }

    /**
     * Read later by braintreeClientInitSuccess for the url scheme and agreement text, and by
     * handlePayPalResult for configId.
     */
    private var bindParams: BraintreeBindPaypalParamsBean? = null
    override fun goAwayToBind(params: BraintreeBindPaypalParamsBean?) {
        // Null parameters end the call without reporting any result.
        params ?: return
        bindParams = params
        initBraintreeClient(params.configId, params.clientIdentifier)
    }

    override fun braintreeClientInitSuccess(clientToken: String) {
        val request = PayPalVaultRequest(
            false,
            billingAgreementDescription = bindParams?.billingAgreementDescription
        )
        // Without a url scheme no client is built and no result is reported; the vault request
        // above is simply dropped.
        val urlScheme = bindParams?.urlScheme ?: return
        // Both return values are urlScheme plus ".braintree", so a scheme of com.example.app gives
        // com.example.app.braintree.
        val client = PayPalClient(
            activity, clientToken,
            Uri.parse("$urlScheme.braintree"), "$urlScheme.braintree"
        )
        client.createPaymentAuthRequest(activity, request) { paymentAuthRequest ->
            when (paymentAuthRequest) {
                is PayPalPaymentAuthRequest.ReadyToLaunch -> {
                    val paypalPendingRequest = payPalLauncher.launch(
                        activity,
                        paymentAuthRequest
                    )
                    // On Started, the pending request is cached so onStateChanged can finish the
                    // flow once the user comes back.
                    when (paypalPendingRequest) {
                        is PayPalPendingRequest.Started -> {
                            jumpPaypalSuccess = true
                            BraintreeCacheData.cachePaypalPendingRequest = paypalPendingRequest
                        }
                        is PayPalPendingRequest.Failure -> {
                            // A launch failure reports the error's localized message both as the
                            // state text and in the error body.
                            setAddPaymentMethodResult(
                                PaymentAddPaymentMethodState.Fail(
                                    paypalPendingRequest.error.localizedMessage
                                ), PaymentBindChannelErrorBody(
                                    paypalPendingRequest.error.localizedMessage
                                )
                            )
                        }
                    }
                }
                is PayPalPaymentAuthRequest.Failure -> {
                    // The same failure reporting applies when PayPal cannot even build the auth
                    // request.
                    setAddPaymentMethodResult(
                        PaymentAddPaymentMethodState.Fail(
                            paymentAuthRequest.error.localizedMessage
                        ), PaymentBindChannelErrorBody(
                            paymentAuthRequest.error.localizedMessage
                        )
                    )
                }
            }
        }
        // Stored for tokenize in completePayPalFlow.
        payPalClient = client
    }

    override fun getPaymentMethodProvider(): PaymentProviderConstants.PaymentMethodProvider {
        return PaymentProviderConstants.PaymentMethodProvider.BraintreePaypal
    }

    // On resume, picks up the result of a pending PayPal flow started from this screen.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no cached pending request, a resume does nothing, so ordinary resumes without a
            // PayPal launch are ignored.
            BraintreeCacheData.cachePaypalPendingRequest?.let {
               // Pairs the cached pending request with the current activity intent to decide
               // between Success, Failure and NoResult.
               val paymentAuthResult = payPalLauncher.handleReturnToApp(it, activity.intent)
                when (paymentAuthResult) {
                    is PayPalPaymentAuthResult.Success -> {
                        completePayPalFlow(paymentAuthResult)
                    }
                    is PayPalPaymentAuthResult.Failure -> {
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                paymentAuthResult.error.localizedMessage
                            ), PaymentBindChannelErrorBody(
                                paymentAuthResult.error.localizedMessage
                            )
                        )
                    }
                    is PayPalPaymentAuthResult.NoResult -> {
                        // NoResult is reported as a failure with a fixed message, not as a cancel.
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                "no result back"
                            ), PaymentBindChannelErrorBody("no result back")
                        )
                    }
                    else -> {
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                PaymentPayUnknownError.braintreePaypalBindUnKnownError.errorMsg
                            ), PaymentBindChannelErrorBody(PaymentPayUnknownError.braintreePaypalBindUnKnownError.errorMsg)
                        )
                    }
                }
                // Cleared after whichever branch ran, so a later resume does not handle the same
                // pending request again.
                BraintreeCacheData.clearPaypalPendingRequest()
            }
        }
    }

    /**
     * Turns an authorization success into a nonce through tokenize; if jumpPaypalSuccess is false
     * or no client exists, no result is reported.
     */
    private fun completePayPalFlow(paymentAuthResult: PayPalPaymentAuthResult.Success) {
        if (jumpPaypalSuccess) {
            payPalClient?.tokenize(paymentAuthResult) { payPalResult ->
                when (payPalResult) {
                    is PayPalResult.Failure -> {
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                payPalResult.error.localizedMessage
                            ), PaymentBindChannelErrorBody(
                                payPalResult.error.localizedMessage
                            )
                        )
                    }
                    is PayPalResult.Cancel -> {
                        // A user cancel maps to the Cancel state, which carries no error body.
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Cancel()
                        )
                    }
                    is PayPalResult.Success -> {
                        handlePayPalResult(payPalResult.nonce)
                    }
                    else -> {
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                PaymentPayUnknownError.braintreePaypalBindUnKnownError.errorMsg
                            ), PaymentBindChannelErrorBody(PaymentPayUnknownError.braintreePaypalBindUnKnownError.errorMsg)
                        )
                    }
                }
            }
        }
    }


    /**
     * Builds the bind request from the nonce and sends it through the use case; a null nonce
     * returns without reporting anything.
     */
    private fun handlePayPalResult(nonce: PayPalAccountNonce?) {
        nonce ?: return
        val requestBody = PaymentCreditCardBraintreeBody()
        requestBody.deviceData = braintreeDeviceData
        requestBody.nonceFromClient = nonce.string
        // configId is sent as a string, and is null when no params were stored.
        requestBody.configId = bindParams?.configId?.toString()
        val address = PaymentCreditCardBraintreeBody.Address()
        // Address fields are copied one by one from the billing address, while first name, last
        // name, email and phone come from the nonce itself.
        val billingAddress = nonce.billingAddress
        address.postalCode = billingAddress.postalCode
        address.extendedAddress = billingAddress.extendedAddress
        address.streetAddress = billingAddress.streetAddress
        address.locality = billingAddress.locality
        address.countryCodeAlpha2 = billingAddress.countryCodeAlpha2
        address.phoneNumber = billingAddress.phoneNumber
        address.region = billingAddress.region
        address.recipientName = billingAddress.recipientName
        address.firstName = nonce.firstName
        address.lastName = nonce.lastName
        address.email = nonce.email
        address.phone = nonce.phone
        requestBody.address = address

        getBraintreeResultUseCase.ktxExecute2Inner(
            UseCaseExecuteOption<PaymentCreditCardBraintreeBody, PaymentBindCardBraintreeResult, ExtraData>(requestBody).apply {
                // Only a non-null response with non-null data reports success, carrying the card
                // id, bindType, the fixed provider label "BRAINTREE" and bizNo.
                onSuccess = { response: BaseResponse2<PaymentBindCardBraintreeResult, ExtraData>? ->
                    if (response != null) {
                        response.data?.let {
                            setAddPaymentMethodResult(
                                PaymentAddPaymentMethodState.Success(
                                    PaymentMethodCardData(
                                        it.cardId,
                                        bindType,
                                        "BRAINTREE",
                                        it.bizNo
                                    )
                                )
                            )
                        }
                    }
                }
                // Business and API errors both report the same localized verification-failure
                // message and ignore the codes and messages passed in.
                businessError = { _, _, _ ->
                    setAddPaymentMethodResult(
                        PaymentAddPaymentMethodState.Fail(
                            activity.getString(
                                R.string.payment_addCreditCard_dialog_failureToVerifyCard
                            )
                        )
                    )
                }
                apiError = { _: Int?, _: String?, _: Throwable? ->
                    setAddPaymentMethodResult(
                        PaymentAddPaymentMethodState.Fail(
                            activity.getString(
                                R.string.payment_addCreditCard_dialog_failureToVerifyCard
                            )
                        )
                    )
                }
                isApiErrorAutoToast = false
                // Errors are reported through the callbacks above, so no toasts are shown.
                isBizCommonToast = { false }
                isErrorToast = { false }
            },
            requestBody
        )
    }
}
