/*
 * Reports a failure from a payment channel for one order: the order and card ids, channel
 * transaction and request ids, payment-method code, config, scene type, extra string pairs in ext,
 * and the error code and message. The constructors set only the error fields. configId here is a
 * string, unlike the int used in the bind error body.
 */
package ca.jalvabex.android.payment.model.request.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.Map;

public class PaymentPayChannelErrorBody extends PaymentBaseEntity {


    public String txnNo;            // 订单id
    public String bizNo;            // 银行卡id

    public String btTxnNo;
    public String paymentRequestId;
    public String pmcCode;
    public String configId;
    public String sceneType;
    public Map<String, String> ext;

    public String errorMessage;
    public String errorCode;

    public PaymentPayChannelErrorBody() {

    }


    public PaymentPayChannelErrorBody(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public PaymentPayChannelErrorBody(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
