/*
 * Exposes the currently chosen payment method, or null when none is chosen.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

interface PaymentMethodSelResult<T> {
    // 已选择的支付方式
    val selectPaymentMethod: T?
}
