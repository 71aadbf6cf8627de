/*
 * Pay channel for the MdesCard business that opens no external app: it reads the success flag from
 * its params and posts Success, or posts Fail carrying the params' message.
 */
package ca.jalvabex.android.payment.business.pay.meds;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

public final class MdesCard extends MdesChannel<MdesCard.Params> {

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.MdesCard;
    }

    @Override
    protected void goAwayToPay(Params params) {
        if (params.is_succeed) {
            setPaymentResult(PaymentState.Success());
        } else {
            setPaymentResult(PaymentState.Fail(params.msg));
        }
    }

    protected static final class Params implements Serializable {
        public boolean is_succeed;
        public String msg;
    }

}
