/*
 * Runs a one-shot Google Pay checkout through Adyen's GooglePayComponent and reports the outcome
 * to the screen that launched it. Callers start it with startGooglePayActivityV2, passing
 * parameters that the activity reads back from its intent. initCheckoutConfig builds the
 * GooglePayConfiguration from those parameters, and initData picks a Google Pay method and
 * attaches the component, which needs that configuration already built. Once Google Pay is
 * confirmed available, the component is submitted from code, and its callback decides the result.
 * Every exit goes through finishWithResult, which always sets RESULT_OK and carries the real
 * outcome as a code extra: 10 with a token, 20 on cancel, or 30 with an error message.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.payment.business.pay.adyen.AdyenAGooglePayParams
import ca.jalvabex.android.payment.business.pay.adyen.getAdyenEnvironment
import ca.jalvabex.android.payment.databinding.PaymentActivityAdyenGooglePayLayoutBinding
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.base.view.PaymentBaseMVPActivity
import ca.jalvabex.android.payment.track.PaymentTrackControl
import ca.jalvabex.android.widgets.toolbar.CusToolBar

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod
import com.adyen.checkout.core.PermissionHandlerCallback
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.googlepay.MerchantInfo

import java.util.Locale

import org.json.JSONObject

class PaymentAdyenGooglePayActivityV2 :
    PaymentBaseMVPActivity<PaymentActivityAdyenGooglePayLayoutBinding, PaymentAdyenGooglePayContract.View, PaymentAdyenGooglePayPresenter>(),
    PaymentAdyenGooglePayContract.View {

    /**
     * Read from the launching intent under the same key that startGooglePayActivityV2 writes. When
     * it is null, every configuration field falls back to an empty string or zero.
     */
    private val googlePayParams: AdyenAGooglePayParams? by IntentParcelableProperty("key_payment_adyen_google_pay_data")

    /**
     * Set only by initCheckoutConfig. Because it is lateinit, reading it before that call throws.
     */
    private lateinit var googlePayCheckoutConfig: GooglePayConfiguration

    /**
     * Chosen by initData and then read with !! in attachGooglePayComponent, so it must be set
     * before that call.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * Assigned in attachGooglePayComponent. The availability callback submits this component, so
     * it relies on that assignment having succeeded.
     */
    private lateinit var googlePayComponent: GooglePayComponent

    override fun createFactory(): IPresenter.Factory<PaymentAdyenGooglePayContract.View, PaymentAdyenGooglePayPresenter> =
        object : IPresenter.Factory<PaymentAdyenGooglePayContract.View, PaymentAdyenGooglePayPresenter> {
            override fun create(): PaymentAdyenGooglePayPresenter {
                return PaymentAdyenGooglePayPresenter()
            }
        }

    override fun createViewBinding(): PaymentActivityAdyenGooglePayLayoutBinding {
        return PaymentActivityAdyenGooglePayLayoutBinding.inflate(layoutInflater)
    }

    override fun getBindView(): PaymentAdyenGooglePayContract.View = this

    /**
     * Picks the first payment method of type "googlepay" or "paywithgoogle" from the serialized
     * methods JSON. If none matches, or the JSON is absent, nothing is attached and the screen
     * closes with code 30.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val adyenPaymentMethod = googlePayParams?.paymentMethods
        adyenPaymentMethod?.let {
            val paymentMethodsApiResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(
                JSONObject(adyenPaymentMethod)
            )
            val googlePayMethod =
                paymentMethodsApiResponse.paymentMethods?.let { methods ->
                    methods.filter { paymentMethod ->
                        paymentMethod.type == "googlepay" || paymentMethod.type == "paywithgoogle"
                    }
                }?.let {
                    it.firstOrNull()
                }
            googlePayMethod?.let {
                this.paymentMethod = it
                attachGooglePayComponent()
                // Returning here skips the failure exit below, so only a matched method goes on to
                // the component.
                return
            }
        }
        finishWithResult(30, GOOGLE_PAY_INIT_DATA_ERROR)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.paymentAntAddCreditCardToolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                // Toolbar back counts as a user cancel and returns code 20 with no message or
                // token.
                finishWithResult(20)
            }

            override fun onRightClickCallback() {}
        })
        // If building the configuration fails, the screen closes with code 30, and the exception
        // text is appended directly to the init-data message.
        try {
            initCheckoutConfig()
        } catch (e: Exception) {
            finishWithResult(30, GOOGLE_PAY_INIT_DATA_ERROR + e.localizedMessage)
        }
    }

    /**
     * Puts the code under key_payment_adyen_google_pay_result_code and adds the message and token
     * extras only when they are non-null. The activity result itself is always RESULT_OK, so
     * callers must read the code extra to tell success, cancel and error apart.
     */
    private fun finishWithResult(resultCode: Int, msg: String? = null, token: String? = null) {
        val intent = Intent()
        intent.putExtra("key_payment_adyen_google_pay_result_code", resultCode)
        msg?.let {
            intent.putExtra("key_payment_adyen_google_pay_result_message", it)
        }
        token?.let {
            intent.putExtra("key_payment_adyen_google_pay_result_data", it)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun attachGooglePayComponent() {
        PaymentTrackControl.getInstance().trackAddStepMetricsInfo(
            "adyen_google_pay",
            "payment_sdk_adyen_google_pay_attachComponent",
            mapOf()
        )
        try {
            // Creating the component can throw. That failure is reported as Google Pay being
            // unavailable and is not rethrown.
            googlePayComponent = (GooglePayComponent.PROVIDER.get(
                this,
                paymentMethod!!,
                googlePayCheckoutConfig,
                googlePayComponentCallback
            ) as GooglePayComponent)
        } catch (e: Exception) {
            finishWithResult(30, GOOGLE_PAY_CAN_NOT_AVAILABLE)
            return
        }
        // The view is bound to the component before the asynchronous availability check, so the
        // component already exists when submit runs.
        viewBinding.googlePayView.attach(googlePayComponent, this)
        // The availability check is asynchronous. When Google Pay turns out to be unavailable,
        // the screen closes with code 30.
        GooglePayComponent.PROVIDER.isAvailable(
            FTPaymentSDK.getApplication(),
            paymentMethod!!,
            googlePayCheckoutConfig,
            object: ComponentAvailableCallback {
                override fun onAvailabilityResult(
                    isAvailable: Boolean,
                    paymentMethod: PaymentMethod
                ) {
                    if (isAvailable) {
                        // Triggers submission from code, because initCheckoutConfig hides the
                        // component's own submit button.
                        googlePayComponent.submit()
                    } else {
                        finishWithResult(30, GOOGLE_PAY_CAN_NOT_AVAILABLE)
                    }
                }
            }
        )
    }

    /**
     * Receives the component's outcome. Only onError and onSubmit close the screen; the permission
     * and state hooks defer to the interface defaults, and additional details are ignored.
     */
    private val googlePayComponentCallback = object : ComponentCallback<GooglePayComponentState> {
        override fun onPermissionRequest(requiredPermission: String, permissionCallback: PermissionHandlerCallback) {
            super.onPermissionRequest(requiredPermission, permissionCallback)
        }

        override fun onStateChanged(state: GooglePayComponentState) {
            super.onStateChanged(state)
        }

        override fun onError(componentError: ComponentError) {
            PaymentTrackControl.getInstance().trackAddStepMetricsInfo(
                "adyen_google_pay",
                "payment_sdk_adyen_google_pay_submit_error",
                mapOf("errorMsg" to componentError.errorMessage)
            )
            // Cancellation is detected by substring: any error message containing "Payment
            // canceled" maps to code 20 with no message. Every other error returns code 30 with
            // the component's message.
            if (componentError.errorMessage.contains(GOOGLE_PAY_ERROR_CANCEL)) {
                finishWithResult(20)
            } else {
                finishWithResult(30, componentError.errorMessage)
            }
        }

        override fun onSubmit(state: GooglePayComponentState) {
            PaymentTrackControl.getInstance().trackAddStepMetricsInfo(
                "adyen_google_pay",
                "payment_sdk_adyen_google_pay_submit_success",
                mapOf()
            )
            // Success requires the token to pass isNotNullOrEmptyOrBlank. In that case the token
            // is returned under the result-data extra with code 10; otherwise code 30 is sent with
            // the token-null message.
            val paymentMethod = state.data.paymentMethod as GooglePayPaymentMethod?
            if (paymentMethod?.googlePayToken.isNotNullOrEmptyOrBlank()) {
                finishWithResult(
                    10,
                    token = paymentMethod!!.googlePayToken!!
                )
            } else {
                finishWithResult(30, GOOGLE_PAY_ERROR_GET_TOKEN_NULL)
            }
        }

        override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        }
    }

    /**
     * Returns the cached app locale, except that language-only French (fr) becomes France (fr_FR).
     * For example, fr_CA or en_US pass through unchanged, because equality with Locale.FRENCH
     * needs an empty country.
     */
    private fun getLocale(): Locale {
        var locale =
            InternationalLanguageManager.instance.getCachedLocale(this)
        if (locale == Locale.FRENCH) {
            locale = Locale.FRANCE
        }
        return locale
    }

    private fun initCheckoutConfig() {
        PaymentTrackControl.getInstance().trackAddStepMetricsInfo(
            "adyen_google_pay",
            "payment_sdk_adyen_google_pay_initConfig",
            mapOf()
        )
        val currency = googlePayParams?.currency ?: ""
        val amount = Amount(currency, googlePayParams?.amount ?: 0)
        val locale = getLocale()
        // Missing params give an empty client key, country, merchant account and merchant info,
        // plus a zero amount. For example, absent currency and amount give Amount("", 0). The
        // submit button is hidden because attachGooglePayComponent submits once availability is
        // confirmed.
        googlePayCheckoutConfig = GooglePayConfiguration
            .Builder(locale, googlePayParams?.adyenEnv.getAdyenEnvironment(), googlePayParams?.clientKey ?: "")
            .setSubmitButtonVisible(false)
            .setAmount(amount)
            .setCountryCode(googlePayParams?.country ?: "")
            .setMerchantAccount(googlePayParams?.gatewayMerchantId ?: "")
            .setMerchantInfo(
                MerchantInfo(
                    googlePayParams?.title ?: "",
                    googlePayParams?.merchantIdentifier ?: ""
                )
            )
            .build()
    }

    companion object {
        const val GOOGLE_PAY_CAN_NOT_AVAILABLE = "Google Pay is not available"
        const val GOOGLE_PAY_ERROR = "Payment googlepay error"
        const val GOOGLE_PAY_ERROR_CANCEL = "Payment canceled"
        const val GOOGLE_PAY_ERROR_GET_TOKEN_NULL = "Payment googlepay get token null"
        const val GOOGLE_PAY_INIT_DATA_ERROR = "Payment googlepay init data error"

        /**
         * Launches the activity with params under the key that googlePayParams reads. The outcome
         * comes back through resultLauncher as the extras set by finishWithResult.
         */
        fun startGooglePayActivityV2(
            context: Context,
            params: AdyenAGooglePayParams?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            resultLauncher.launch(
                Intent(
                    context,
                    PaymentAdyenGooglePayActivityV2::class.java
                ).createIntent(
                    "key_payment_adyen_google_pay_data" to params
                )
            )
        }
    }
}
