/*
 * Models a Stripe bind card call's outcome: success with the card id, a retry or dialog message,
 * or a failure.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

internal sealed interface StripeBindCardApiResult {
    data class Success(val cardId: String, val bizNo: String?) : StripeBindCardApiResult

    data class Retry(val message: String) : StripeBindCardApiResult

    data class Dialog(val message: String) : StripeBindCardApiResult

    data class Failed(val failure: PaymentStripeBindCardFailure) : StripeBindCardApiResult
}
