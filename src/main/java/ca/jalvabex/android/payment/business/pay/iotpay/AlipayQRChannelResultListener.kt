/*
 * Callback contract for the outcome of an Alipay QR jump.
 */
package ca.jalvabex.android.payment.business.pay.iotpay

interface AlipayQRChannelResultListener {
    fun qrPaySuccess()
    fun qrPayFailed(msg: String?)
}
