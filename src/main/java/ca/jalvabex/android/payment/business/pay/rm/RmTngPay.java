/*
 * RM channel for TNG: it inherits all Checkout handling and sets only the RmTng business type.
 */
package ca.jalvabex.android.payment.business.pay.rm;

import ca.jalvabex.android.payment.business.PaymentBizConstants;

/**
 * Description Rm TNG 支付
 */
public class RmTngPay extends RmChannel {
    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.RmTng;
    }
}
