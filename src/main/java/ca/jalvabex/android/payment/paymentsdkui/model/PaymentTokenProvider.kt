/*
 * PaymentInitConfigModel reads the device id and payment token from this.
 */
package ca.jalvabex.android.payment.paymentsdkui.model

interface PaymentTokenProvider {
    fun getDeviceId(): String

    /**
     * 支付token
     */
    fun getPaymentToken(): String
}
