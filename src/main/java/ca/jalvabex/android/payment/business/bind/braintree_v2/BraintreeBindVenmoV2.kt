/*
 * Binds a Venmo account through Braintree in two stages, split by a trip out to Venmo and back.
 * goAwayToBind stores the parameters and starts client setup. braintreeClientInitSuccess builds a
 * multi-use VenmoRequest, launches Venmo and parks the started pending request in
 * BraintreeCacheData. When the activity resumes, the lifecycle observer passes that pending
 * request and the activity's current intent to the launcher, tokenizes a successful result and
 * sends the nonce to the bind use case. Outcomes go to setAddPaymentMethodResult, and init must
 * run first because it creates the launcher, the use case and the observer registration.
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
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentExecute2
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentBindBraintreeVenmoUseCase

import com.braintreepayments.api.venmo.VenmoAccountNonce
import com.braintreepayments.api.venmo.VenmoClient
import com.braintreepayments.api.venmo.VenmoLauncher
import com.braintreepayments.api.venmo.VenmoPaymentAuthRequest
import com.braintreepayments.api.venmo.VenmoPaymentAuthResult
import com.braintreepayments.api.venmo.VenmoPaymentMethodUsage
import com.braintreepayments.api.venmo.VenmoPendingRequest
import com.braintreepayments.api.venmo.VenmoRequest
import com.braintreepayments.api.venmo.VenmoResult

class BraintreeBindVenmoV2 : BraintreeBindChannelV2<BraintreeBindVenmoParamsBean>(),
    LifecycleEventObserver {
    /**
     * Kept from goAwayToBind so the request builder and the bind body can later read displayName,
     * shouldVault, venmoProfileId and configId.
     */
    private var bindParams: BraintreeBindVenmoParamsBean? = null
    private var venmoLauncher: VenmoLauncher? = null
    /**
     * Created only once a client token and a urlScheme are both available; while it is null,
     * tokenize in completeVenmoFlow silently does nothing.
     */
    private var venmoClient: VenmoClient? = null

    //是否成功跳转venmo，只有跳转成功后才处理返回结果
    private var jumpVenmoSuccess = false

    //用venmo nonce绑定卡片
    private lateinit var getBraintreeVenmoResultUseCase: PaymentBindBraintreeVenmoUseCase

    override fun init(
        activity: AppCompatActivity,
        countryId: String?,
        source: String?,
        clientSecretKey: String?,
        txnNo: String?
    ) {
        super.init(activity, countryId, source, clientSecretKey, txnNo)
        // Registering the observer here is what lets onStateChanged pick up the Venmo return on
        // each ON_RESUME of this activity.
        activity.lifecycle.addObserver(this)
        venmoLauncher = VenmoLauncher()
        getBraintreeVenmoResultUseCase = PaymentBindBraintreeVenmoUseCase(activity)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onStateChanged reads getActivity().intent, so replacing it here means a return delivered
        // to an existing activity is checked against the new intent rather than the old launch
        // intent.
        getActivity().intent = intent
    }

    override fun goAwayToBind(params: BraintreeBindVenmoParamsBean?) {
        this.bindParams = params
        // configId and clientIdentifier may be null here; they are passed on unchecked.
        initBraintreeClient(params?.configId, params?.clientIdentifier)
    }

    override fun braintreeClientInitSuccess(clientToken: String) {
        // shouldVault falls back to false when no params were stored, while displayName and
        // profileId simply stay null.
        val venmoRequest = VenmoRequest(VenmoPaymentMethodUsage.MULTI_USE)
        // Configure your request here
        venmoRequest.displayName = bindParams?.displayName
        venmoRequest.shouldVault = bindParams?.shouldVault ?: false
        venmoRequest.profileId = bindParams?.venmoProfileId
        // Without a urlScheme no client is created and no result is reported at all.
        bindParams?.urlScheme?.let {
            // For example urlScheme "com.shop.app" gives "com.shop.app.braintree", passed to
            // VenmoClient as both the return Uri and the plain return scheme string.
            val returnUrl = "$it.braintree"
            venmoClient =
                VenmoClient(getActivity(), clientToken, Uri.parse(returnUrl), returnUrl)
            venmoClient?.createPaymentAuthRequest(
                getActivity(), venmoRequest
            ) { venmoPaymentAuthRequest ->
                when (venmoPaymentAuthRequest) {
                    is VenmoPaymentAuthRequest.ReadyToLaunch -> {
                        // Start the Venmo payment authorization flow
                        val venmoPendingRequest = venmoLauncher?.launch(
                            getActivity(),
                            venmoPaymentAuthRequest
                        )
                        // Started is the only branch that sets jumpVenmoSuccess and fills the
                        // cache; the other branches report a failure at once.
                        when (venmoPendingRequest) {
                            is VenmoPendingRequest.Started -> {
                                jumpVenmoSuccess = true
                                // Stored in the process-wide object rather than a field, and
                                // onStateChanged reads it back from there on resume.
                                BraintreeCacheData.cacheVenmoPendingRequest =
                                    venmoPendingRequest
                            }

                            is VenmoPendingRequest.Failure -> {
                                setAddPaymentMethodResult(
                                    PaymentAddPaymentMethodState.Fail(
                                        venmoPendingRequest.error.localizedMessage
                                    ), PaymentBindChannelErrorBody(
                                        venmoPendingRequest.error.localizedMessage
                                    )
                                )
                            }

                            else -> {
                                val errorMsg =
                                    PaymentPayUnknownError.braintreeVenmoBindUnKnownError.errorMsg
                                setAddPaymentMethodResult(
                                    PaymentAddPaymentMethodState.Fail(
                                        errorMsg
                                    ), PaymentBindChannelErrorBody(errorMsg)
                                )
                            }
                        }
                    }

                    is VenmoPaymentAuthRequest.Failure -> {
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                venmoPaymentAuthRequest.error.localizedMessage
                            ), PaymentBindChannelErrorBody(
                                venmoPaymentAuthRequest.error.localizedMessage
                            )
                        )
                    }
                }

            }
        }
    }


    override fun getPaymentMethodProvider(): PaymentProviderConstants.PaymentMethodProvider {
        return PaymentProviderConstants.PaymentMethodProvider.BraintreeVenmo
    }

    /**在onResume时处理venmo返回的结果*/
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every resume is checked, but work happens only while a pending request is cached, so
        // ordinary resumes pass straight through.
        if (event == Lifecycle.Event.ON_RESUME) {
            BraintreeCacheData.cacheVenmoPendingRequest?.let {
                // The cached request is matched against whichever intent the activity currently
                // holds, either the launch intent or the one set by onNewIntent.
                val venmoPaymentAuthResult = venmoLauncher?.handleReturnToApp(
                    it, getActivity().intent
                )
                when (venmoPaymentAuthResult) {
                    is VenmoPaymentAuthResult.Success -> {
                        completeVenmoFlow(venmoPaymentAuthResult)
                    }

                    is VenmoPaymentAuthResult.Failure -> {
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                venmoPaymentAuthResult.error.localizedMessage
                            ), PaymentBindChannelErrorBody(
                                venmoPaymentAuthResult.error.localizedMessage
                            )
                        )
                    }

                    is VenmoPaymentAuthResult.NoResult -> {
                        // NoResult is reported as a failure with this fixed message, not as a
                        // cancel.
                        val errorMsg = "no result back"
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                errorMsg
                            ), PaymentBindChannelErrorBody(errorMsg)
                        )
                    }

                    else -> {
                        val errorMsg =
                            PaymentPayUnknownError.braintreePaypalBindUnKnownError.errorMsg
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                errorMsg
                            ), PaymentBindChannelErrorBody(errorMsg)
                        )
                    }
                }
                // Cleared after any outcome, so a later resume does not handle the same request a
                // second time.
                BraintreeCacheData.clearVenmoPendingRequest()
            }
        }
    }

    private fun completeVenmoFlow(paymentAuthResult: VenmoPaymentAuthResult.Success) {
        // A Success is tokenized only when this instance launched Venmo; otherwise it is dropped
        // with no result, and the caller has already cleared the cache.
        if (jumpVenmoSuccess) {
            venmoClient?.tokenize(paymentAuthResult) { venmoResult ->
                when (venmoResult) {
                    is VenmoResult.Failure -> {
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                venmoResult.error.localizedMessage
                            ),
                            PaymentBindChannelErrorBody(venmoResult.error.localizedMessage)
                        )
                    }

                    is VenmoResult.Cancel -> {
                        // A cancel inside Venmo is reported as Cancel rather than as a failure.
                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Cancel()
                        )
                    }

                    is VenmoResult.Success -> {
                        handlePayPalResult(venmoResult.nonce)
                    }

                    else -> {
                        val errorMsg =
                            PaymentPayUnknownError.braintreePaypalBindUnKnownError.errorMsg

                        setAddPaymentMethodResult(
                            PaymentAddPaymentMethodState.Fail(
                                errorMsg
                            ),
                            PaymentBindChannelErrorBody(errorMsg)
                        )
                    }
                }
            }
        }
    }

    private fun handlePayPalResult(nonce: VenmoAccountNonce?) {
        // A null nonce ends the flow with no result reported.
        if (null == nonce) return
        val body = PaymentCreditCardBraintreeBody().apply {
            deviceData = braintreeDeviceData
            nonceFromClient = nonce.string
            // configId is sent in its string form, or left null when no params or configId were
            // stored.
            configId = bindParams?.configId?.toString()
        }
        getBraintreeVenmoResultUseCase.ktxSilentExecute2(body) {
            // A response whose data is null reports nothing; otherwise the new card id and bizNo
            // are reported with the "BRAINTREE" label.
            onSuccess = {
                it?.data?.let { data ->
                    setAddPaymentMethodResult(
                        PaymentAddPaymentMethodState.Success(
                            PaymentMethodCardData(
                                data.cardId, getBindType(), "BRAINTREE", data.bizNo
                            )
                        )
                    )
                }
            }
            // Business and API errors both show the same localized verify-card failure text; the
            // server code, message and throwable are not passed on.
            businessError = { code, message, data ->
                setAddPaymentMethodResult(
                    PaymentAddPaymentMethodState.Fail(
                        getActivity().getString(
                            R.string.payment_addCreditCard_dialog_failureToVerifyCard
                        )
                    )
                )
            }
            apiError = { code, message, throwable ->
                setAddPaymentMethodResult(
                    PaymentAddPaymentMethodState.Fail(
                        getActivity().getString(
                            R.string.payment_addCreditCard_dialog_failureToVerifyCard
                        )
                    )
                )
            }
        }
    }
}
