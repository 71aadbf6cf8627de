/*
 * Opens a FOMO PayNow checkout page through H5Method. An empty or null checkout URL is reported as
 * code 30 with the data-error message instead.
 */
package ca.jalvabex.android.payment.business.pay.fomo;

import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.H5Method;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

/**
 * @Describe FOMO Paynow H5支付
 */
public class PaynowPay extends FOMOChannel<PaynowPay.Params> {

    @Override
    protected void goAwayToPay(Params params) {
        if (!TextUtils.isEmpty(params.getCheckout_url())) {
            H5Method.create(getActivity()).pay(params.getCheckout_url());
        } else {
            // Code 30 with a readable message here, while FOMOGrabPay reports a bare Fail for the
            // same missing URL.
            setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_data_error)));
        }
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.FomoPaynow;
    }

    public static class Params implements Serializable {
        /**
         * Read through its getter, and both null and empty count as missing.
         */
        private String checkout_url;

        public String getCheckout_url() {
            return checkout_url;
        }

        public void setCheckout_url(String checkout_url) {
            this.checkout_url = checkout_url;
        }
    }
}
