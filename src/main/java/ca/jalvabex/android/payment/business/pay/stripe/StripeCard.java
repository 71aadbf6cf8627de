/*
 * Confirms a card PaymentIntent with Stripe, or reports success at once when the parameters say
 * the payment already went through. Confirmation results return through StripeChannel's
 * onActivityResult and its onSuccess and onError.
 */
package ca.jalvabex.android.payment.business.pay.stripe;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

public class StripeCard extends StripeChannel<StripeCard.Params> {

    public static class Params implements Serializable {
        /**
         * isSucceed : true
         * clientSecret : <client secret>
         * paymentMethodId : <string|null>
         * publishableKey : <publishable key>
         */
        public boolean isSucceed;
        public String clientSecret;
        public String paymentMethodId;
        public String publishableKey;
        public boolean requireCVC;//如果是true，用户要输入信用卡背面的三位数字，才调用sdk 支付
    }

    private Params stripeCardParams;

    @Override
    protected void goAwayToPay(Params cardParams) {
        stripeCardParams = cardParams;
        initStripe(cardParams.publishableKey);

        // initStripe has already run at this point, even on the success path.
        if (cardParams.isSucceed  ) {
            setPaymentResult(PaymentState.Success());
        } else {
            // The CVC path needs both requireCVC and a non-empty "cvc" string in the extra data.
            // When requireCVC is true but no cvc was supplied, it falls back to confirming without
            // a CVC.
            if (cardParams.requireCVC && getExtraData() != null && !TextUtils.isEmpty((CharSequence) getExtraData().get("cvc"))) {
                payWithStripePaymentIntentCVC(cardParams.paymentMethodId, cardParams.clientSecret, (String) getExtraData().get("cvc"));
            } else {
                payWithStripePaymentIntent(cardParams.paymentMethodId, stripeCardParams.clientSecret);
            }
        }
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.StripeCard;
    }
}
