// Stand-in for Braintree 5's PayPal module (com.braintreepayments.api:paypal 5, not served). PayPal can't be
// reached, so it ANSWERS UNPAID: the auth request, the launch and the tokenize call all report a failure
// ("PayPal is not available") through the caller's callback, and a return to the app brings no result.
package com.braintreepayments.api.paypal

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.braintreepayments.api.core.PostalAddress

private fun payPalNotAvailable() = Exception("PayPal is not available")

class PayPalClient(
    context: Context,
    val authorization: String,
    val appLinkReturnUrl: Uri,
    val deepLinkFallbackUrlScheme: String? = null,
) {

    fun createPaymentAuthRequest(
        context: Context,
        payPalRequest: PayPalVaultRequest,
        callback: PayPalPaymentAuthCallback,
    ) {
        callback.onPayPalPaymentAuthRequest(PayPalPaymentAuthRequest.Failure(payPalNotAvailable()))
    }

    fun tokenize(paymentAuthResult: PayPalPaymentAuthResult.Success, callback: PayPalTokenizeCallback) {
        callback.onPayPalResult(PayPalResult.Failure(payPalNotAvailable()))
    }
}

class PayPalLauncher {

    fun launch(activity: ComponentActivity, paymentAuthRequest: PayPalPaymentAuthRequest.ReadyToLaunch): PayPalPendingRequest =
        PayPalPendingRequest.Failure(payPalNotAvailable())

    fun handleReturnToApp(pendingRequest: PayPalPendingRequest.Started, intent: Intent): PayPalPaymentAuthResult =
        PayPalPaymentAuthResult.NoResult
}

fun interface PayPalPaymentAuthCallback {
    fun onPayPalPaymentAuthRequest(paymentAuthRequest: PayPalPaymentAuthRequest)
}

fun interface PayPalTokenizeCallback {
    fun onPayPalResult(payPalResult: PayPalResult)
}

class PayPalVaultRequest @JvmOverloads constructor(
    val hasUserLocationConsent: Boolean,
    val billingAgreementDescription: String? = null,
)

sealed class PayPalPaymentAuthRequest {
    class ReadyToLaunch(val requestParams: String) : PayPalPaymentAuthRequest()
    class Failure(val error: Exception) : PayPalPaymentAuthRequest()
}

sealed class PayPalPendingRequest {
    class Started(val pendingRequestString: String) : PayPalPendingRequest()
    class Failure(val error: Exception) : PayPalPendingRequest()
}

sealed class PayPalPaymentAuthResult {
    class Success(val returnUrl: Uri) : PayPalPaymentAuthResult()
    class Failure(val error: Exception) : PayPalPaymentAuthResult()
    object NoResult : PayPalPaymentAuthResult()
}

sealed class PayPalResult {
    class Success(val nonce: PayPalAccountNonce) : PayPalResult()
    class Failure(val error: Exception) : PayPalResult()
    object Cancel : PayPalResult()
}

class PayPalAccountNonce(
    val string: String,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val billingAddress: PostalAddress = PostalAddress(),
)
