/*
 * Parameters for polling a payment's status; txnNo is fixed at construction, while the other flags
 * can be changed before sending.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

/**
 * Des：支付状态查询
 */
internal class PaymentPayStatusCheckRequest(txnNo:String?) : PaymentBaseRequest() {
    val txnNo:String? = txnNo
    // 支付宝上报字段
    var btTxnNo: String? = null
    // 是否是connect pull
    var isLastRequest = false

    // 是否是支付完成收到的action
    var pullReason = "SUCCESS"
}
