/*
 * Holds the details of a failed payment for the error report call: error code and message, plus
 * the transaction, channel and config identifiers.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

internal class PaymentPayErrorMsgRequest : PaymentBaseRequest() {
    var txnNo: String? = null

    /**
     * 支付方式
     */
    var pmcCode: String? = null

    /**
     * 支付宝上报字段
     */
    var bizNo: String? = null

    /**
     * 支付宝h5上报信息对应的btTxnNo
     */
    var btTxnNo: String? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    var paymentRequestId: String? = null

    // 配置id
    var configId: String? = null

    /**
     * Extra key-value pairs, passed through unchanged to the report body.
     */
    var ext: Map<String, String>? = null
}
