/*
 * The order being paid: transaction number, amount as an int, a float and display text, currency,
 * creation time, status, timeout values, timeout-behaviour flags, a show-title flag and a return
 * URL.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentOrder extends PaymentBaseEntity {

    public String txnNo;
    public int orderAmount;
    public float orderAmountDecimal;
    public String orderAmountTxt;
    public String currency;
    public long createTime;
    public String status;
    public long payTimeout;
    public long remainingTimeout;
    public boolean timeoutAutoExit;
    public boolean timeoutSupportPay;
    public boolean showTitle;
    public String returnUrl;
}
