/*
 * Paylinx Alipay channel: it reports the PaylinxAlipay business type and starts payment by giving
 * the single params string, as is, to a new AlipayMethod created for this channel.
 */
package ca.jalvabex.android.payment.business.pay.paylinx;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.alipay.AlipayMethod;

import java.io.Serializable;

/**
 *
 * 说明：Paylinx 支付宝支付
 *
 */
public class PaylinxAlipay extends PaylinxChannel<PaylinxAlipay.Params>{

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.PaylinxAlipay;
    }

    @Override
    protected void goAwayToPay(Params params) {
        AlipayMethod.create(this).pay(params.params);
    }

    public static class Params implements Serializable{
        public String params;
    }

}
