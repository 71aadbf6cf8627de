/*
 * Reports a result the caller has already decided: is_succeed true gives Success, and anything
 * else gives Fail carrying msg.
 */
package ca.jalvabex.android.payment.business.pay.unionvc;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

/**
 * unionvc卡片
 */
public final class UnionvcCard extends UnionvcChannel<UnionvcCard.Param> {
    @Override
    protected void goAwayToPay(Param param) {
        if (param.is_succeed) {
            setPaymentResult(PaymentState.Success());
        } else {
            // msg is passed through unchanged, including when it is null or empty.
            setPaymentResult(PaymentState.Fail(param.msg));
        }
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.UnionvcCard;
    }

    protected static final class Param implements Serializable {
        public boolean is_succeed;
        public String msg;
    }
}
