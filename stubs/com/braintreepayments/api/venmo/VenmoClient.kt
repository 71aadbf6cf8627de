// Stand-in for Braintree 5's Venmo module (com.braintreepayments.api:venmo 5, not served). Venmo can't be
// reached, so it ANSWERS UNPAID: the auth request, the launch and the tokenize call all report a failure
// ("Venmo is not available") through the caller's callback, and a return to the app brings no result.
package com.braintreepayments.api.venmo

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

private fun venmoNotAvailable() = Exception("Venmo is not available")

class VenmoClient(
    context: Context,
    val authorization: String,
    val appLinkReturnUrl: Uri,
    val deepLinkFallbackUrlScheme: String? = null,
) {

    fun createPaymentAuthRequest(context: Context, request: VenmoRequest, callback: VenmoPaymentAuthRequestCallback) {
        callback.onVenmoPaymentAuthRequest(VenmoPaymentAuthRequest.Failure(venmoNotAvailable()))
    }

    fun tokenize(paymentAuthResult: VenmoPaymentAuthResult.Success, callback: VenmoTokenizeCallback) {
        callback.onVenmoResult(VenmoResult.Failure(venmoNotAvailable()))
    }
}

class VenmoLauncher {

    fun launch(activity: ComponentActivity, paymentAuthRequest: VenmoPaymentAuthRequest.ReadyToLaunch): VenmoPendingRequest =
        VenmoPendingRequest.Failure(venmoNotAvailable())

    fun handleReturnToApp(pendingRequest: VenmoPendingRequest.Started, intent: Intent): VenmoPaymentAuthResult =
        VenmoPaymentAuthResult.NoResult
}

fun interface VenmoPaymentAuthRequestCallback {
    fun onVenmoPaymentAuthRequest(venmoPaymentAuthRequest: VenmoPaymentAuthRequest)
}

fun interface VenmoTokenizeCallback {
    fun onVenmoResult(venmoResult: VenmoResult)
}

enum class VenmoPaymentMethodUsage { SINGLE_USE, MULTI_USE }

class VenmoRequest(val paymentMethodUsage: VenmoPaymentMethodUsage) {
    var displayName: String? = null
    var shouldVault: Boolean = false
    var profileId: String? = null
}

sealed class VenmoPaymentAuthRequest {
    class ReadyToLaunch(val requestParams: String) : VenmoPaymentAuthRequest()
    class Failure(val error: Exception) : VenmoPaymentAuthRequest()
}

sealed class VenmoPendingRequest {
    class Started(val pendingRequestString: String) : VenmoPendingRequest()
    class Failure(val error: Exception) : VenmoPendingRequest()
}

sealed class VenmoPaymentAuthResult {
    class Success(val returnUrl: Uri) : VenmoPaymentAuthResult()
    class Failure(val error: Exception) : VenmoPaymentAuthResult()
    object NoResult : VenmoPaymentAuthResult()
}

sealed class VenmoResult {
    class Success(val nonce: VenmoAccountNonce) : VenmoResult()
    class Failure(val error: Exception) : VenmoResult()
    object Cancel : VenmoResult()
}

class VenmoAccountNonce(val string: String)
