/*
 * Opens a FOMO GrabPay checkout page through H5Method when Params holds a checkout URL. Otherwise
 * it reports a bare failure with no message.
 */
package ca.jalvabex.android.payment.business.pay.fomo;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.H5Method;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

/**
 * @Describe  FOMO  grab pay
 */
public class FOMOGrabPay extends FOMOChannel<FOMOGrabPay.Params> {

    @Override
    protected void goAwayToPay(Params params) {
        // A null or empty URL ends the attempt here with PaymentState.Fail(), unlike PaynowPay's
        // code-30 message.
        if (TextUtils.isEmpty(params.checkout_url)) {
            setPaymentResult(PaymentState.Fail());
        } else {
            H5Method.create(getActivity()).pay(params.checkout_url);
        }
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.FomoGrab;
    }

    protected static class Params implements Serializable {
        /**
         * The only input, used as the H5 page address.
         */
        public String checkout_url;
    }
}
