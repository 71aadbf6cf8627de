/*
 * Pairs one recognised form field with its error message.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

data class PaymentStripeBindCardFieldError(
    val type: PaymentStripeBindCardErrorModuleType,
    val message: String,
)
