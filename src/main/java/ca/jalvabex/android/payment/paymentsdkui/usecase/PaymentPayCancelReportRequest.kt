/*
 * Carries the transaction and channel identifiers sent when a payment is cancelled; every field is
 * nullable and starts unset.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

/**
 * Des：取消支付上报
 */
internal class PaymentPayCancelReportRequest : PaymentBaseRequest() {
    var txnNo: String? = null

    /**
     * 支付方式
     */
    var pmcCode: String? = null

    /**
     * 支付宝h5支付上报字段
     */
    var bizNo: String? = null

    /**
     * 支付宝h5上报信息对应的btTxnNo
     */
    var btTxnNo: String? = null


    /**
     * Copied as-is into the outgoing cancel report, like the other fields here.
     */
    var paymentRequestId: String? = null
    // 支付的场景 PaymentSceneTypeEnum
    var sceneType: String? = null
    // 配置id
    var configId: String? = null
}
