/*
 * Base for secondary payment methods: it stores the chosen PaymentMethodInfo and turns it into the
 * request's PaymentMethod, while subclasses decide, through the three check methods, whether a
 * method can be selected, is needed or is selected.
 */
package ca.jalvabex.android.payment.business.pay.supplementary;

import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo;

public abstract class PaymentBaseSupplementaryMethod implements PaymentSupplementaryService<PaymentMethodInfo> {
    protected PaymentMethodInfo supplementaryMethod;

    public PaymentMethodInfo getSupplementaryMethod() {
        return this.supplementaryMethod;
    }

    public void setSupplementaryMethod(PaymentMethodInfo supplementaryMethod) {
        this.supplementaryMethod = supplementaryMethod;
    }

    /**
     * 由补充支付方式生成请求支付接口时使用的支付方式，未设置时返回 null
     */
    @Override
    public PaymentPayBody.PaymentMethod getWalletRequestMethod() {
        // Copies bizNo, cardId, payAmount and feeId in the constructor's order; with no method
        // set, the caller gets null.
        if (null != supplementaryMethod) {
            return new PaymentPayBody.PaymentMethod(supplementaryMethod.getBizNo(), supplementaryMethod.getCardId(), supplementaryMethod.getPayAmount(), supplementaryMethod.getFeeId());
        }
        return null;
    }
}
