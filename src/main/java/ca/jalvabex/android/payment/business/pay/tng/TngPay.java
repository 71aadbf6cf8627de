/*
 * Opens the checkout URL from Params in an H5 page, and fails at once when that URL is null or
 * empty.
 */
package ca.jalvabex.android.payment.business.pay.tng;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.H5Method;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

public class TngPay extends TngChannel<TngPay.Params> {

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.TngApp;
    }


    @Override
    protected void goAwayToPay(Params params) {
        if (TextUtils.isEmpty(params.checkoutUrl)) {
            setPaymentResult(PaymentState.Fail());
            return;
        }
        // No result is set here; this step only launches the page.
        H5Method.create(getActivity())
                .pay(params.checkoutUrl);
    }

    protected static class Params implements Serializable {
        public String checkoutUrl;
    }
}
