/*
 * RM channel for Boost: it inherits all Checkout handling and sets only the RmBoost business type.
 */
package ca.jalvabex.android.payment.business.pay.rm;

import ca.jalvabex.android.payment.business.PaymentBizConstants;

/**
 * Description Rm Boost 支付
 */
public class RmBoostPay extends RmChannel {
    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.RmBoost;
    }
}
