/*
 * RM channel for WeChat (CN): it inherits all Checkout handling and sets only the RmWechatCn
 * business type.
 */
package ca.jalvabex.android.payment.business.pay.rm;

import ca.jalvabex.android.payment.business.PaymentBizConstants;

/**
 * Description RM 微信 支付(CN)
 */
public class RmWechatCnPay extends RmChannel {
    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.RmWechatCn;
    }
}
