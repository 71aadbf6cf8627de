/*
 * RM channel for Grab: it inherits all Checkout handling and sets only the RmGrab business type.
 */
package ca.jalvabex.android.payment.business.pay.rm;

import ca.jalvabex.android.payment.business.PaymentBizConstants;

/**
 * Description Rm Grab 支付
 */
public class RmGrabPay extends RmChannel {
    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.RmGrab;
    }
}
