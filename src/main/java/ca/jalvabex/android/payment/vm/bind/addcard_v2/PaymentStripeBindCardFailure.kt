/*
 * Carries a failed card bind's message and the fields it blames.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

data class PaymentStripeBindCardFailure(
    val displayText: String? = null,
    val fieldErrors: List<PaymentStripeBindCardFieldError> = emptyList(),
) {
    val hasFieldErrors: Boolean
        get() = fieldErrors.isNotEmpty()
}
