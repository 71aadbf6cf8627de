/*
 * Turns a bind-card response into a failure for the form, keeping only the field errors it can
 * place on a known field.
 */
@file:JvmName("PaymentStripeBindCardFailureKt")

package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.model.response.bind.StripeBindCardErrorModule
import ca.jalvabex.android.payment.model.response.bind.StripeBindCardResultData

internal fun StripeBindCardResultData.toBindCardFailure(
    fallbackMessage: String? = null,
): PaymentStripeBindCardFailure =
    PaymentStripeBindCardFailure(
        displayText = errorDisplayText?.takeIf { it.isNotBlank() } ?: fallbackMessage?.takeIf { it.isNotBlank() },
        fieldErrors =
            errorModule.orEmpty().mapNotNull { module ->
                module.toFieldError()
            },
    )

/**
 * Returns null for an unknown type or a null or blank message, so mapNotNull drops that module.
 */
private fun StripeBindCardErrorModule.toFieldError(): PaymentStripeBindCardFieldError? {
    val module = PaymentStripeBindCardErrorModuleType.fromApiValue(type) ?: return null
    val message = msg?.takeIf { it.isNotBlank() } ?: return null
    return PaymentStripeBindCardFieldError(
        type = module,
        message = message,
    )
}
