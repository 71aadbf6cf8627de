/*
 * Result of a payment status query: a status string from the same set as PaymentPayState, result
 * texts for success, processing and failure, a return URL and an error DTO.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayErrorMsgRequest;

public class PaymentStatus extends PaymentBaseEntity {
    public Integer pullSecondsTime;
    /**
     * INIT PROCESSING SUCCESS FAIL CANCEL
     */
    public String status;
    public String txnNo;
    /**
     * payment success message
     */
    public String paidSuccessTxt;

    public String paidProcessingTxt;
    /**
     * payment fail message
     */
    public String paidFailTxt;

    public String returnUrl;

    public PaymentPayErrorMsgRequest cashierPayErrorDto;
}
