/*
 * Balance channel that needs no parameters and reports success at once, with no outside call.
 */
package ca.jalvabex.android.payment.business.pay.balance;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

public class BalanceAPP extends BalanceChannel<BalanceAPP.Params> {
    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.BalanceApp;
    }

    @Override
    protected void goAwayToPay(Params param) {
        // 余额支付直接返回成功
        setPaymentResult(PaymentState.Success());
    }

    /**
     * Empty, because balance payment carries no channel-specific data.
     */
    public static class Params implements Serializable {

    }
}
