/*
 * Cash payment channel tagged with the CashApp biz constant. When asked to pay, it reports success
 * at once without launching any app or page, so its empty Params carries nothing.
 */
package ca.jalvabex.android.payment.business.pay.cash;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

/**
 * @Describe CASH APP
 */
public class CashAPP extends CashChannel<CashAPP.Params> {

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.CashApp;
    }

    @Override
    protected void goAwayToPay(Params params) {
        setPaymentResult(PaymentState.Success());
    }

    public static class Params implements Serializable {

    }
}
