/*
 * Mutable request body for fetching an Adyen 3DS result, used by both the 3DS payment and the 3DS
 * card-binding use cases; every field defaults to null.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

open class PaymentAdyen3DsResultRequest : PaymentBaseRequest() {

    var actionComponentJson: String? = null

    var requestId: String? = null

    /**
     * 订单编号
     */
    var txnNo: String? = null

    var btTxnNo: String? = null

    var paymentData: String? = null

}
