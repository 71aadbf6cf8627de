/*
 * Holds one pay call's result as public fields: transaction and business numbers, method code,
 * scene type, an untyped payData payload, a status string, failure text and risk-auth form data.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentPayData extends PaymentBaseEntity {


    public String txnNo;
    public String extraDataTxnNo;
    public String bizNo;
    public String pmcCode;
    //支持本地支付需要支持的字段
    public String sceneType;
    public Object payData;
    /**
     * INIT PROCESSING SUCCESS FAIL CANCEL
     */
    public String status;

    public String failMessage;

    public PaymentRiskAuthFormInfo riskAuthFormInfo;

    public String btTxnNo;
}
