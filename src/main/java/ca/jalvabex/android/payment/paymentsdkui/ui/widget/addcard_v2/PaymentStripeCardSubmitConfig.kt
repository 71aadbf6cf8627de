/*
 * Text and enabled state applied by the submit view's initData; defaults are no text and disabled.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

internal data class PaymentStripeCardSubmitConfig(
    val text: CharSequence? = null,
    val enabled: Boolean = false,
)
