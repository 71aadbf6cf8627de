/*
 * Runs an Adyen Google Pay payment as a one-shot activity that reports back through a result
 * intent. initView shows loading and builds the GooglePayConfiguration from the intent parameters;
 * initData reads that configuration, so it must be built first. initData picks the Google Pay
 * payment method and asks Adyen whether it is available, and onAvailabilityResult then starts the
 * Google Pay screen. That screen's activity result is forwarded to the component, which calls
 * onSubmit or onError. Every shown outcome goes through finishWithResult with RESULT_OK and a code
 * of 10 for a token, 20 for a cancel or 30 for a failure.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.payment.business.pay.adyen.AdyenAGooglePayParams
import ca.jalvabex.android.payment.business.pay.adyen.getAdyenEnvironment
import ca.jalvabex.android.payment.databinding.PaymentActivityAdyenGooglePayLayoutBinding
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.base.view.PaymentBaseMVPActivity

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.googlepay.MerchantInfo

import java.util.Locale

import org.json.JSONObject

/**
 * Adyen库谷歌Pay
 */
class PaymentAdyenGooglePayActivity :
    PaymentBaseMVPActivity<PaymentActivityAdyenGooglePayLayoutBinding, PaymentAdyenGooglePayContract.View, PaymentAdyenGooglePayPresenter>(),
    PaymentAdyenGooglePayContract.View,
    ComponentAvailableCallback {

    companion object {
        /**
         * Passed to startGooglePayScreen and matched in onActivityResult, so only that screen's
         * result reaches the component.
         */
        const val REQUEST_CODE_GOOGLE_PAY = 4626
        const val GOOGLE_PAY_PACKAGE_NAME = "com.google.android.apps.walletnfcrel"

        const val GOOGLE_PAY_ERROR = "Payment googlepay error"
        const val GOOGLE_PAY_CAN_NOT_USE = "Payment googlepay not use"
        /**
         * Used only as a substring to recognise cancellation in onError, never returned as a
         * message.
         */
        const val GOOGLE_PAY_ERROR_CANCEL = "Payment canceled"
        const val GOOGLE_PAY_ERROR_GET_TOKEN_NULL = "Payment googlepay get token null"
        const val GOOGLE_PAY_INIT_DATA_ERROR = "Payment googlepay init data error"

        /**
         * The extra key must match the one googlePayParams reads. Null params are accepted, and
         * initData then finishes with code 30. resultLauncher receives the extras set by
         * finishWithResult.
         */
        fun startGooglePayActivity(
            context: Context,
            params: AdyenAGooglePayParams?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            resultLauncher.launch(
                Intent(context, PaymentAdyenGooglePayActivity::class.java).createIntent(
                    "key_payment_adyen_google_pay_data" to params
                )
            )
        }
    }

    /**
     * Read from the launching intent under the key used by startGooglePayActivity; null when the
     * extra is absent.
     */
    private val googlePayParams: AdyenAGooglePayParams? by IntentParcelableProperty("key_payment_adyen_google_pay_data")
    /**
     * Set in initData once a matching method is found; launchGoogleWallet requires it to be
     * non-null.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * Assigned only in launchGoogleWallet, so onActivityResult relies on the Google Pay screen
     * having been started from there.
     */
    private lateinit var googlePayComponent: GooglePayComponent
    private lateinit var googlePayCheckoutConfig: GooglePayConfiguration  // 配置页面展示信息

    private val googlePayComponentCallback =
        object : ComponentCallback<GooglePayComponentState> {

            override fun onSubmit(state: GooglePayComponentState) {
                // A null, empty or blank token is treated as a failure with code 30 rather than a
                // success.
                val googlePayToken = state.data.paymentMethod?.googlePayToken
                if (googlePayToken.isNotNullOrEmptyOrBlank()) {
                    finishWithResult(
                        10,
                        paymentData = googlePayToken
                    )
                } else {
                    finishWithResult(
                        resultCode = 30,
                        resultMsg = GOOGLE_PAY_ERROR_GET_TOKEN_NULL
                    )
                }
            }

            // Errors whose message contains "Payment canceled" finish with code 20 and no
            // message; every other error finishes with code 30 and the message.
            override fun onError(componentError: ComponentError) {
                if (componentError.errorMessage.contains(GOOGLE_PAY_ERROR_CANCEL)) {
                    finishWithResult(20)
                } else {
                    finishWithResult(
                        30,
                        componentError.errorMessage
                    )
                }
            }

            override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
            }
        }

    override fun createFactory(): IPresenter.Factory<PaymentAdyenGooglePayContract.View, PaymentAdyenGooglePayPresenter> {
        return object :
            IPresenter.Factory<PaymentAdyenGooglePayContract.View, PaymentAdyenGooglePayPresenter> {
            override fun create(): PaymentAdyenGooglePayPresenter = PaymentAdyenGooglePayPresenter()
        }
    }

    override fun createViewBinding(): PaymentActivityAdyenGooglePayLayoutBinding =
        PaymentActivityAdyenGooglePayLayoutBinding.inflate(layoutInflater)

    override fun getBindView(): PaymentAdyenGooglePayContract.View = this

    override fun initData(savedInstanceState: Bundle?) {
        // Looks for the first payment method typed "googlepay" or "paywithgoogle"; when found,
        // availability is checked and the early return keeps the loading indicator up until
        // onAvailabilityResult. Any other path (no params, no match) dismisses loading and
        // finishes with code 30.
        googlePayParams?.paymentMethods?.let { json ->
            PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(json))
                .paymentMethods
                .orEmpty().firstOrNull {
                    it.type == "googlepay"
                            || it.type == "paywithgoogle"
                }
                ?.let {
                    paymentMethod = it
                    // The answer arrives asynchronously in onAvailabilityResult, with this
                    // activity as the callback.
                    GooglePayComponent.PROVIDER.isAvailable(
                        FTPaymentSDK.getApplication(),
                        it,
                        googlePayCheckoutConfig,
                        this@PaymentAdyenGooglePayActivity
                    )
                    return
                }
        }
        dismissLoading()
        finishWithResult(30, GOOGLE_PAY_INIT_DATA_ERROR)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Loading stays visible until onAvailabilityResult or one of the failure paths dismisses
        // it.
        showLoading()
        try {
            // Any exception while building the configuration ends the activity with code 30 before
            // the payment method is looked up.
            initCheckoutConfig()
        } catch (e: Exception) {
            dismissLoading()
            finishWithResult(30, GOOGLE_PAY_INIT_DATA_ERROR)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GOOGLE_PAY) {
            // Lets the component turn the Google Pay screen's result into an onSubmit or onError
            // callback.
            googlePayComponent.handleActivityResult(resultCode, data)
        }
    }

    /**
     * The code extra is always set, while the message and data extras are set only when non-null;
     * a cancel, for example, returns code 20 alone. RESULT_OK is used every time, so callers tell
     * outcomes apart by the code extra.
     */
    private fun finishWithResult(
        resultCode: Int,
        resultMsg: String? = null,
        paymentData: String? = null
    ) {
        val intent = Intent()
        intent.putExtra("key_payment_adyen_google_pay_result_code", resultCode)
        if (resultMsg != null) {
            intent.putExtra("key_payment_adyen_google_pay_result_message", resultMsg)
        }
        if (paymentData != null) {
            intent.putExtra("key_payment_adyen_google_pay_result_data", paymentData)
        }
        setResult(RESULT_OK, intent)
        finish()
    }


    private fun launchGoogleWallet() {
        // The non-null assertion holds because this is reached only from onAvailabilityResult,
        // after initData has stored the method.
        googlePayComponent = GooglePayComponent.PROVIDER.get(
            this,
            paymentMethod!!,
            googlePayCheckoutConfig,
            googlePayComponentCallback
        )
        googlePayComponent.startGooglePayScreen(this, REQUEST_CODE_GOOGLE_PAY)
    }

    /**
     * Only the bare French locale (language fr with an empty country) is replaced by fr_FR; fr_CA
     * and all other locales pass through unchanged, because Locale equality also compares the
     * country.
     */
    private fun getLocale(): Locale {
        var locale = InternationalLanguageManager.instance.getCachedLocale(this)
        if (locale == Locale.FRENCH) {
            locale = Locale.FRANCE
        }

        return locale
    }

    private fun initCheckoutConfig() {
        // Missing parameters fall back to an empty currency and an amount of 0 instead of failing
        // here.
        val amount = Amount(
            googlePayParams?.currency ?: "",
            googlePayParams?.amount ?: 0
        )
        // The nullable receiver means a missing adyenEnv value is handed to getAdyenEnvironment as
        // null.
        val environment = googlePayParams?.adyenEnv.getAdyenEnvironment()
        val clientKey = googlePayParams?.clientKey ?: ""

        // Stored for both the availability check and component creation, so it must be built
        // before initData runs.
        googlePayCheckoutConfig =
            GooglePayConfiguration.Builder(getLocale(), environment, clientKey)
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

    /**
     * Loading is dismissed before either branch; an unavailable method ends with code 30,
     * otherwise the Google Pay screen opens.
     */
    override fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod) {
        dismissLoading()
        if (isAvailable) {
            launchGoogleWallet()
        } else {
            finishWithResult(30, GOOGLE_PAY_CAN_NOT_USE)
        }
    }
}
