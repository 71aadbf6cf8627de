/*
 * RM channel for WeChat: it inherits all Checkout handling and sets only the RmWechat business
 * type.
 */
package ca.jalvabex.android.payment.business.pay.rm;

import ca.jalvabex.android.payment.business.PaymentBizConstants;

/**
 * Description Rm 微信支付
 */
public class RmWechatPay extends RmChannel {
    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.RmWechat;
    }
}
