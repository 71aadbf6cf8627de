// Stand-in for Adyen's Google Pay component (com.adyen.checkout:googlepay 5, not served; nor is Google Pay).
// It ANSWERS UNPAID: isAvailable answers false, and submit / startGooglePayScreen / a returned result tell
// the callback that Google Pay is not available (onError); it never submits a token.
package com.adyen.checkout.googlepay

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod
import com.adyen.checkout.core.Environment
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent
import java.util.Locale

class GooglePayComponent private constructor(
    val paymentMethod: PaymentMethod,
    val configuration: GooglePayConfiguration,
    private val callback: ComponentCallback<GooglePayComponentState>,
) : ViewableComponent {

    private fun notAvailable() {
        callback.onError(ComponentError(CheckoutException("Google Pay is not available")))
    }

    fun submit() = notAvailable()

    fun startGooglePayScreen(activity: Activity, requestCode: Int) = notAvailable()

    fun handleActivityResult(resultCode: Int, data: Intent?) = notAvailable()

    class Provider {
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            configuration: GooglePayConfiguration,
            callback: ComponentCallback<GooglePayComponentState>,
        ): GooglePayComponent = GooglePayComponent(paymentMethod, configuration, callback)

        fun isAvailable(
            application: Application,
            paymentMethod: PaymentMethod,
            configuration: GooglePayConfiguration,
            callback: ComponentAvailableCallback,
        ) {
            // Answers false at once, on the calling thread, without asking Google Pay, whereas
            // Adyen's provider asks the Google Pay client whether the device can pay and answers
            // through the callback once it knows.
            callback.onAvailabilityResult(false, paymentMethod)
        }
    }

    companion object {
        @JvmField val PROVIDER = Provider()
    }
}

class GooglePayComponentState(
    val data: PaymentComponentData<GooglePayPaymentMethod>,
    val isInputValid: Boolean = false,
)

class MerchantInfo(val merchantName: String?, val merchantId: String?)

class GooglePayConfiguration private constructor(
    val shopperLocale: Locale,
    val environment: Environment,
    val clientKey: String,
    val isSubmitButtonVisible: Boolean,
    val amount: Amount?,
    val countryCode: String?,
    val merchantAccount: String?,
    val merchantInfo: MerchantInfo?,
) {
    class Builder(
        private val shopperLocale: Locale,
        private val environment: Environment,
        private val clientKey: String,
    ) {
        private var submitButtonVisible = true
        private var amount: Amount? = null
        private var countryCode: String? = null
        private var merchantAccount: String? = null
        private var merchantInfo: MerchantInfo? = null

        fun setSubmitButtonVisible(visible: Boolean) = apply { submitButtonVisible = visible }
        fun setAmount(amount: Amount) = apply { this.amount = amount }
        fun setCountryCode(countryCode: String) = apply { this.countryCode = countryCode }
        fun setMerchantAccount(merchantAccount: String) = apply { this.merchantAccount = merchantAccount }
        fun setMerchantInfo(merchantInfo: MerchantInfo) = apply { this.merchantInfo = merchantInfo }

        fun build() = GooglePayConfiguration(
            shopperLocale, environment, clientKey, submitButtonVisible,
            amount, countryCode, merchantAccount, merchantInfo,
        )
    }
}
